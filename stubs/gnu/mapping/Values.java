// Stand-in for Kawa's gnu.mapping.Values, not the real library: only the empty result.
package gnu.mapping;

public class Values {
    public static final Values empty = new Values();
}
