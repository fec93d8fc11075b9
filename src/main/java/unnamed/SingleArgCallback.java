package unnamed;

/** Receives one value. */
public interface SingleArgCallback {
    Object invoke(Object value);
}
