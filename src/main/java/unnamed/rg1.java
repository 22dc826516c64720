/*
 * Reads typed values out of a structure one element at a time. Each read takes a descriptor, gl6
 * or xu5, and an element index. o and u also take an oy3 serializer and the previous value. a and
 * h take only a descriptor.
 */
package unnamed;

public interface rg1 {
    long A(gl6 descriptor, int index);

    void a(gl6 descriptor);

    zr1 d(xu5 descriptor, int index);

    float g(gl6 descriptor, int index);

    int h(gl6 descriptor);

    char i(xu5 descriptor, int index);

    byte j(xu5 descriptor, int index);

    String k(gl6 descriptor, int index);

    short m(xu5 descriptor, int index);

    Object o(gl6 descriptor, int index, oy3 serializer, Object previousValue);

    int p(gl6 descriptor, int index);

    Object u(gl6 descriptor, int index, oy3 serializer, Object previousValue);

    boolean v(gl6 descriptor, int index);

    double x(gl6 descriptor, int index);
}
