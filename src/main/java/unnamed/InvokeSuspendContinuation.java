/*
 * Continuation that runs a two-argument block once, with the receiver and itself, and then passes
 * on the value it is resumed with. state goes from 0 to 1 to 2, and any resume after that reports
 * an illegal state instead of running again.
 */
package unnamed;

public final class InvokeSuspendContinuation extends ContinuationBase
{
    public final BinaryFunction block;
    public final Object receiver;
    public int state;

    public InvokeSuspendContinuation(BinaryFunction block, Object receiver, Completion completion)
    {
        super(completion);
        this.block = block;
        this.receiver = receiver;
    }

    @Override
    public final Object invokeSuspend(Object result)
    {
        // state is advanced before the work in each branch, so a re-entrant resume sees the next
        // state.
        int i = state;

        if (i == 0)
        {
            state = 1;
            Checks.checkResult(result);
            BinaryFunction block = this.block;
            // Checks that the block takes two arguments before calling it; this continuation is
            // passed as the second argument.
            AtomicSupport.checkArity(2, block);
            return block.invoke(receiver, this);
        }

        if (i == 1)
        {
            state = 2;
            Checks.checkResult(result);
            return result;
        }

        ErrorReporter.illegalState("This coroutine had already completed");
        return null;
    }
}
