/*
 * Wraps either an argument-free action or a one-argument consumer, optionally guarded by a Boolean
 * function checked on each call.
 */
package com.jalvavik.xzh.base.binding.command;

/**
 * MVVM中的Command。通过逻辑标记去执行不同的视图关于ViewModel的逻辑
 */
public class BindingCommand<T> {

    private BindingAction execute;//执行函数接口作用
    private BindingFunction<Boolean> canExecute;//是否执行的逻辑函数
    private BindingConsumer<T> consumer;//有参的函数接口作用

    /**
     * Each constructor sets only one of execute and consumer, so the execute overload that does
     * not match the constructor used does nothing; e.g. a command built from a BindingAction
     * ignores execute(param).
     */
    public BindingCommand(BindingAction execute) {
        this.execute = execute;
    }

    public BindingCommand(BindingConsumer<T> consumer) {
        this.consumer = consumer;
    }

    public BindingCommand(BindingAction execute, BindingFunction<Boolean> canExecute) {
        this.execute = execute;
        this.canExecute = canExecute;
    }

    public BindingCommand(BindingConsumer<T> consumer, BindingFunction<Boolean> canExecute) {
        this.consumer = consumer;
        this.canExecute = canExecute;
    }

    //执行逻辑命令
    public void execute() {
        if (execute != null && canExecute()) {
            execute.call();
        }
    }

    //执行逻辑命令有参数
    public void execute(T parameter) {
        if (consumer != null && canExecute()) {
            consumer.call(parameter);
        }
    }

    //是否执行逻辑
    private boolean canExecute() {
        // No guard means the call is always allowed.
        if (canExecute == null) {
            return true;
        }
        return canExecute.call();
    }
}
