// Stand-in for Kawa's gnu.expr.ModuleBody, not the real library: a module's selector dispatch,
// which rejects every selector that a subclass does not know.
package gnu.expr;

import gnu.mapping.CallContext;

public abstract class ModuleBody {
    // Nonzero match code for a selector (or argument count) the module does not know.
    static final int NO_MATCH = -1;

    public Object apply0(ModuleMethod proc) throws Throwable { throw unknown(proc); }
    public Object apply1(ModuleMethod proc, Object arg1) { throw unknown(proc); }
    public Object apply2(ModuleMethod proc, Object arg1, Object arg2) { throw unknown(proc); }
    /**
     * Unlike Kawa's ModuleBody, which also has apply3 and match3 plus applyN and matchN, this stub
     * has no three-argument or variable-count entry points.
     */
    public Object apply4(ModuleMethod proc, Object arg1, Object arg2, Object arg3, Object arg4) { throw unknown(proc); }

    public int match0(ModuleMethod proc, CallContext ctx) { return NO_MATCH; }
    public int match1(ModuleMethod proc, Object arg1, CallContext ctx) { return NO_MATCH; }
    public int match2(ModuleMethod proc, Object arg1, Object arg2, CallContext ctx) { return NO_MATCH; }
    public int match4(ModuleMethod proc, Object arg1, Object arg2, Object arg3, Object arg4, CallContext ctx) {
        return NO_MATCH;
    }

    private static RuntimeException unknown(ModuleMethod proc) {
        return new IllegalArgumentException("no such selector: " + proc.selector);
    }
}
