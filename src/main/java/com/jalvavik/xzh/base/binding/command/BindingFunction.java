/*
 * Callback returning a value; BindingCommand uses it as its guard.
 */
package com.jalvavik.xzh.base.binding.command;

/**
 * 判断是否执行逻辑接口作用，返回泛型true或false以此返回逻辑
 */
public interface BindingFunction<T> {
    T call();
}
