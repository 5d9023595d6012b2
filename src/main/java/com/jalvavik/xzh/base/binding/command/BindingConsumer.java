/*
 * Callback taking one argument, run by BindingCommand.execute(T).
 */
package com.jalvavik.xzh.base.binding.command;

/**
 * 有参数的函数接口
 */
public interface BindingConsumer<T> {
    void call(T t);//有参
}
