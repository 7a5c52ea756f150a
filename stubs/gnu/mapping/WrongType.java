// Stand-in for Kawa's gnu.mapping.WrongType, not the real library: a procedure-level type error.
package gnu.mapping;

public class WrongType extends RuntimeException {
    public WrongType(ClassCastException cause, String procName, int argNo, Object arg) {
        super("argument #" + argNo + " (" + arg + ") to '" + procName + "' has the wrong type", cause);
    }
}
