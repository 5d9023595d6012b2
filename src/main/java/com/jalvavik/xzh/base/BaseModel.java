package com.jalvavik.xzh.base;

/**
 * Base of the models that the view models get their data from.
 */
public class BaseModel {
}
