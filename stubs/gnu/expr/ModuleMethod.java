// Stand-in for Kawa's gnu.expr.ModuleMethod, not the real library: a procedure that a module
// dispatches by selector, always matched with match* before it is applied with apply*.
package gnu.expr;

import gnu.mapping.CallContext;
import gnu.mapping.WrongType;

public class ModuleMethod {
    private final ModuleBody module;
    public final int selector;
    private final String name;

    public ModuleMethod(ModuleBody module, int selector, String name) {
        this.module = module;
        this.selector = selector;
        this.name = name;
    }

    public Object applyN(Object[] args) throws Throwable {
        CallContext ctx = new CallContext();
        int code;
        switch (args.length) {
            case 0: code = module.match0(this, ctx); break;
            case 1: code = module.match1(this, args[0], ctx); break;
            case 2: code = module.match2(this, args[0], args[1], ctx); break;
            case 4: code = module.match4(this, args[0], args[1], args[2], args[3], ctx); break;
            // Three arguments, or more than four, land here and are refused as a wrong count;
            // Kawa's ModuleMethod also dispatches three arguments and any other count.
            default: code = ModuleBody.NO_MATCH;
        }
        // -786431..-786428: the argument at position 1..4 has the wrong type.
        int argNo = code + 786432;
        if (argNo >= 1 && argNo <= 4) throw new WrongType(null, name, argNo, args[argNo - 1]);
        if (code != 0) throw new IllegalArgumentException(
                "wrong number of arguments (" + args.length + ") to '" + name + "'");
        switch (ctx.pc) {
            case 0: return module.apply0(ctx.proc);
            case 1: return module.apply1(ctx.proc, ctx.value1);
            case 2: return module.apply2(ctx.proc, ctx.value1, ctx.value2);
            default: return module.apply4(ctx.proc, ctx.value1, ctx.value2, ctx.value3, ctx.value4);
        }
    }
}
