package d;

import java.io.IOException;

/**
 * A writable sink whose write methods return the same type, so calls can be chained.
 */
public interface d_2 extends r {
    d_2 b(f source);

    d_2 b(String string);

    c_2 c();

    d_2 c(byte[] source);

    d_2 c(byte[] source, int offset, int byteCount);

    @Override
    void flush() throws IOException;

    d_2 g(int value);

    d_2 h(int value);

    d_2 i(int value);

    d_2 l(long value);

    d_2 m(long value);

    d_2 w();
}
