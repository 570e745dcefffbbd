/*
 * Extends okio's Sink with overloads taking a ByteString, a String, byte arrays, ints and longs;
 * most return d_2 so calls can be chained, and c() returns a Buffer.
 */
package d;

import java.io.IOException;

import okio.Buffer;
import okio.ByteString;
import okio.Sink;

public interface d_2 extends Sink {
    d_2 b(ByteString source);

    d_2 b(String string);

    Buffer c();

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
