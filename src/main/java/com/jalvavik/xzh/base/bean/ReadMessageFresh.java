/*
 * Has no fields or methods; an instance carries meaning only through its type.
 */
package com.jalvavik.xzh.base.bean;

public class ReadMessageFresh {
}
