package unnamed;

/** Text to split and the matcher that, given (text, start), finds the next (index, length). */
public final class MatcherInput {
    public final CharSequence text;
    public final ErrorCallback matcher;

    public MatcherInput(CharSequence text, ErrorCallback matcher) {
        this.text = text;
        this.matcher = matcher;
    }
}
