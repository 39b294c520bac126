// Stands in for play-services-tasks' OnCompleteListener, for the stand-in tasks of sign-in and Play Games.
package tasks;

public interface OnCompleteListener {
    void onComplete(Task task);
}
