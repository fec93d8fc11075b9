package unnamed;

/** A resumable step of a suspended computation; completion gets its outcome. */
public abstract class ContinuationBase implements Completion {
    public final Completion completion;

    public ContinuationBase(Completion completion) {
        this.completion = completion;
    }

    public abstract Object invokeSuspend(Object result);
}
