/* Stand-in for the native library Curve (libCurve.so, not in the repository) that
 * com.evbelor.listener.CurveLibrary loads through JNA. Maven builds it with gcc into target/libCurve.so
 * (pom.xml, execution "curve-library") and the tests find it through jna.library.path.
 * Curve(x, y, n, table, count): the natural cubic spline through the n points (x ascending), sampled
 * at count evenly spaced positions from x[0] to x[n-1] and clamped to the range of y (0..255 for the
 * tone curve BitmapUtils.curve asks for). */
#include <stdlib.h>

void Curve(const double *x, const double *y, int n, double *table, int count) {
    double *m = calloc(n, sizeof(double)), *c = calloc(n, sizeof(double)), *d = calloc(n, sizeof(double));
    double lo = y[0], hi = y[0];
    for (int i = 1; i < n; i++) {
        if (y[i] < lo) lo = y[i];
        if (y[i] > hi) hi = y[i];
    }
    /* second derivatives m[1..n-2] (m[0] = m[n-1] = 0): tridiagonal system, solved by elimination */
    for (int i = 1; i < n - 1; i++) {
        double h0 = x[i] - x[i - 1], h1 = x[i + 1] - x[i];
        double b = 2 * (h0 + h1) - (i > 1 ? h0 * c[i - 1] : 0);
        double r = 6 * ((y[i + 1] - y[i]) / h1 - (y[i] - y[i - 1]) / h0) - (i > 1 ? h0 * d[i - 1] : 0);
        c[i] = h1 / b;
        d[i] = r / b;
    }
    for (int i = n - 2; i >= 1; i--) m[i] = d[i] - c[i] * m[i + 1];
    for (int k = 0; k < count; k++) {
        double t = count > 1 ? x[0] + (x[n - 1] - x[0]) * k / (count - 1) : x[0];
        int i = 0;
        while (i < n - 2 && t > x[i + 1]) i++;
        double h = x[i + 1] - x[i], a = (x[i + 1] - t) / h, b = (t - x[i]) / h;
        double v = a * y[i] + b * y[i + 1] + ((a * a * a - a) * m[i] + (b * b * b - b) * m[i + 1]) * h * h / 6;
        table[k] = v < lo ? lo : v > hi ? hi : v;
    }
    free(m);
    free(c);
    free(d);
}
