/*
 * Function model that combines KCallable with FunctionType and adds flags for external, operator,
 * infix and inline. isSuspend is redeclared from a supertype.
 */
package kotlin.reflect.model;

import app.lang.FunctionType;

public interface KFunction<R> extends KCallable<R>, FunctionType<R> {
    boolean isExternal();

    boolean isOperator();

    boolean isInfix();

    boolean isInline();

    @Override
    boolean isSuspend();

}
