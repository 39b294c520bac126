// Stands in for play-services-tasks' OnSuccessListener (Play Games is not rebuilt): hands a
// successful task's result to a Kotlin function.
package callbacks;

import kotlin.jvm.functions.Function1;

public final class SuccessCallback {
    private final Function1 function;

    /** kind numbers the listener in the library's shared lambda class; it changes nothing here. */
    public SuccessCallback(int kind, Function1 function) {
        this.function = function;
    }

    public void onSuccess(Object result) {
        function.invoke(result);
    }
}
