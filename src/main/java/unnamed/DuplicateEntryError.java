/*
 * Holds a key and the two values that both claimed it, and turns them into an
 * IllegalArgumentException whose message shows the key paired with each value. Nothing is thrown
 * here: toException only builds the exception, and the caller throws it.
 */
package unnamed;

public final class DuplicateEntryError
{
    public final Object key;
    public final Object firstValue;
    public final Object secondValue;

    public DuplicateEntryError(Object key, Object firstValue, Object secondValue)
    {
        this.key = key;
        this.firstValue = firstValue;
        this.secondValue = secondValue;
    }

    public final IllegalArgumentException toException()
    {
        // String.valueOf renders a null key or value as the text null instead of failing, so the
        // message can always be built.
        String keyText = String.valueOf(key);
        String firstValueText = String.valueOf(firstValue);
        String repeatedKeyText = String.valueOf(key);
        String secondValueText = String.valueOf(secondValue);
        int keyLength = keyText.length();
        int firstValueLength = firstValueText.length();
        int repeatedKeyLength = repeatedKeyText.length();
        int secondValueLength = secondValueText.length();
        // The constant 39 is the fixed text: a 32-character prefix, two "=" and the five
        // characters of " and ". For key k with values 1 and 2 the message is "Multiple entries
        // with same key: k=1 and k=2".
        String message = (new StringBuilder(keyLength + 39 + firstValueLength + repeatedKeyLength + secondValueLength)).append("Multiple entries with same key: ").append(keyText).append("=").append(firstValueText).append(" and ").append(repeatedKeyText).append("=").append(secondValueText).toString();
        return new IllegalArgumentException(message);
    }
}
