/*
 * Callback with no arguments, run by BindingCommand.execute().
 */
package com.jalvavik.xzh.base.binding.command;

/**
 * 无参数的函数接口
 */
public interface BindingAction {
    void call();//无参
}
