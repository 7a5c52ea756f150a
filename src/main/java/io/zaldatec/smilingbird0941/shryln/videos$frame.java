/*
 * Routes calls on the form's procedures, each identified by an integer selector, either to an
 * instance method on $main or to a static lambda on videos. The matchN methods check argument
 * types for a call made through a CallContext. They store the arguments and procedure in that
 * context and return 0, or a negative code naming the first bad argument. The applyN methods
 * perform the call for N arguments and repeat the casts, so a direct call that skips matching
 * still fails with a WrongType. Any selector not handled for a given arity is passed on to the
 * ModuleBody superclass.
 */
package io.zaldatec.smilingbird0941.shryln;

import com.google.appinventor.components.runtime.Component;

import gnu.expr.ModuleBody;
import gnu.expr.ModuleMethod;
import gnu.mapping.CallContext;
import gnu.mapping.Symbol;
import gnu.mapping.Values;
import gnu.mapping.WrongType;

// Dispatches the form's compiled procedures by their selector.
public class videos$frame extends ModuleBody {
    /**
     * Every non-static selector is invoked on this instance. It must be set before any such
     * selector is applied, otherwise the call fails with a NullPointerException, which apply1,
     * apply2 and apply4 rethrow as is.
     */
    videos $main;

    @Override
    public Object apply1(ModuleMethod proc, Object arg1) {
        // The try covers every branch, so checked exceptions thrown by the form's methods leave
        // through rethrow unchanged rather than wrapped.
        try {
            switch (proc.selector) {
                case 1: return $main.getSimpleName(arg1);
                // Void form methods return Values.empty, so the caller receives an empty result
                // rather than null.
                case 2: $main.androidLogForm(arg1); return Values.empty;
                case 4: {
                    Symbol symbol;
                    try {
                        // This repeats match1's instanceof check because apply1 can be reached
                        // without match1. WrongType carries the procedure name and the 1-based
                        // argument position.
                        symbol = (Symbol) arg1;
                    } catch (ClassCastException e) {
                        throw new WrongType(e, "lookup-in-form-environment", 1, arg1);
                    }
                    return $main.lookupInFormEnvironment(symbol);
                }
                case 6: {
                    Symbol symbol;
                    try {
                        symbol = (Symbol) arg1;
                    } catch (ClassCastException e) {
                        throw new WrongType(e, "is-bound-in-form-environment", 1, arg1);
                    }
                    // The primitive is mapped to the canonical Boolean constants, so identity
                    // tests such as arg3 != Boolean.FALSE in apply4 read it correctly.
                    return $main.isBoundInFormEnvironment(symbol) ? Boolean.TRUE : Boolean.FALSE;
                }
                case 11: $main.addToFormDoAfterCreation(arg1); return Values.empty;
                case 12: $main.sendError(arg1); return Values.empty;
                case 13: $main.processException(arg1); return Values.empty;
                case 25: return $main.Youtube_Player1$Fullscreen(arg1);
                // Selectors not listed here, such as the zero-argument selector 17 given one
                // argument, go to ModuleBody's own apply1.
                default: return super.apply1(proc, arg1);
            }
        } catch (Throwable ex) {
            // rethrow always throws, so this throw is never reached; it only tells the compiler
            // that the catch branch ends.
            throw rethrow(ex);
        }
    }

    @Override
    public int match1(ModuleMethod proc, Object arg1, CallContext ctx) {
        // Each accepted case stores the argument and the procedure, sets pc to 1 (the number of
        // values held) and returns 0 to signal a match.
        switch (proc.selector) {
            case 1:
                ctx.value1 = arg1;
                ctx.proc = proc;
                ctx.pc = 1;
                return 0;
            case 2:
                ctx.value1 = arg1;
                ctx.proc = proc;
                ctx.pc = 1;
                return 0;
            case 4:
                // A non-Symbol argument is rejected before anything is written, so a failed match
                // here leaves ctx untouched.
                if (!(arg1 instanceof Symbol)) return -786431;
                ctx.value1 = arg1;
                ctx.proc = proc;
                ctx.pc = 1;
                return 0;
            case 6:
                if (!(arg1 instanceof Symbol)) return -786431;
                ctx.value1 = arg1;
                ctx.proc = proc;
                ctx.pc = 1;
                return 0;
            case 11:
                ctx.value1 = arg1;
                ctx.proc = proc;
                ctx.pc = 1;
                return 0;
            case 12:
                ctx.value1 = arg1;
                ctx.proc = proc;
                ctx.pc = 1;
                return 0;
            case 13:
                ctx.value1 = arg1;
                ctx.proc = proc;
                ctx.pc = 1;
                return 0;
            case 25:
                ctx.value1 = arg1;
                ctx.proc = proc;
                ctx.pc = 1;
                return 0;
            default:
                // Selectors outside this switch defer to ModuleBody's own one-argument matching.
                return super.match1(proc, arg1, ctx);
        }
    }

    @Override
    public Object apply2(ModuleMethod proc, Object arg1, Object arg2) {
        try {
            // Selector 4 also appears in apply1. This form passes arg2 through to the overload of
            // lookupInFormEnvironment that takes a second value.
            switch (proc.selector) {
                case 3: {
                    Symbol symbol;
                    try {
                        symbol = (Symbol) arg1;
                    } catch (ClassCastException e) {
                        throw new WrongType(e, "add-to-form-environment", 1, arg1);
                    }
                    // Only the symbol is cast; the bound value may be any object.
                    $main.addToFormEnvironment(symbol, arg2); return Values.empty;
                }
                case 4: {
                    Symbol symbol;
                    try {
                        symbol = (Symbol) arg1;
                    } catch (ClassCastException e) {
                        throw new WrongType(e, "lookup-in-form-environment", 1, arg1);
                    }
                    return $main.lookupInFormEnvironment(symbol, arg2);
                }
                case 7: {
                    Symbol symbol;
                    try {
                        symbol = (Symbol) arg1;
                    } catch (ClassCastException e) {
                        throw new WrongType(e, "add-to-global-var-environment", 1, arg1);
                    }
                    $main.addToGlobalVarEnvironment(symbol, arg2); return Values.empty;
                }
                // Neither argument is checked here, so any pair of objects reaches addToEvents.
                case 8: $main.addToEvents(arg1, arg2); return Values.empty;
                case 10: $main.addToGlobalVars(arg1, arg2); return Values.empty;
                case 16: return $main.lookupHandler(arg1, arg2);
                default: return super.apply2(proc, arg1, arg2);
            }
        } catch (Throwable ex) {
            throw rethrow(ex);
        }
    }

    @Override
    public int match2(ModuleMethod proc, Object arg1, Object arg2, CallContext ctx) {
        switch (proc.selector) {
            case 3:
                // Only selectors 3, 4 and 7 require a Symbol first argument, mirroring the casts
                // in apply2. The others accept any objects.
                if (!(arg1 instanceof Symbol)) return -786431;
                ctx.value1 = arg1;
                ctx.value2 = arg2;
                ctx.proc = proc;
                // pc set to 2 records that value1 and value2 both hold arguments.
                ctx.pc = 2;
                return 0;
            case 4:
                if (!(arg1 instanceof Symbol)) return -786431;
                ctx.value1 = arg1;
                ctx.value2 = arg2;
                ctx.proc = proc;
                ctx.pc = 2;
                return 0;
            case 7:
                if (!(arg1 instanceof Symbol)) return -786431;
                ctx.value1 = arg1;
                ctx.value2 = arg2;
                ctx.proc = proc;
                ctx.pc = 2;
                return 0;
            case 8:
                ctx.value1 = arg1;
                ctx.value2 = arg2;
                ctx.proc = proc;
                ctx.pc = 2;
                return 0;
            case 10:
                ctx.value1 = arg1;
                ctx.value2 = arg2;
                ctx.proc = proc;
                ctx.pc = 2;
                return 0;
            case 16:
                ctx.value1 = arg1;
                ctx.value2 = arg2;
                ctx.proc = proc;
                ctx.pc = 2;
                return 0;
            default:
                // Selectors not listed here defer to ModuleBody's two-argument matching.
                return super.match2(proc, arg1, arg2, ctx);
        }
    }

    @Override
    public Object apply4(ModuleMethod proc, Object arg1, Object arg2, Object arg3, Object arg4) {
        try {
            switch (proc.selector) {
                // addToComponents receives all four arguments unchecked.
                case 9: $main.addToComponents(arg1, arg2, arg3, arg4); return Values.empty;
                case 14: {
                    Component component;
                    try {
                        // Each cast reports its own position. For example, a non-String event name
                        // raises WrongType for argument 3 of dispatchEvent.
                        component = (Component) arg1;
                    } catch (ClassCastException e) {
                        throw new WrongType(e, "dispatchEvent", 1, arg1);
                    }
                    String componentName;
                    try {
                        componentName = (String) arg2;
                    } catch (ClassCastException e) {
                        throw new WrongType(e, "dispatchEvent", 2, arg2);
                    }
                    String eventName;
                    try {
                        eventName = (String) arg3;
                    } catch (ClassCastException e) {
                        throw new WrongType(e, "dispatchEvent", 3, arg3);
                    }
                    Object[] args;
                    try {
                        // arg4 must be an actual Object[]. Any other sequence object fails this
                        // cast with WrongType for argument 4.
                        args = (Object[]) arg4;
                    } catch (ClassCastException e) {
                        throw new WrongType(e, "dispatchEvent", 4, arg4);
                    }
                    return $main.dispatchEvent(component, componentName,
                                               eventName,   args) ? Boolean.TRUE : Boolean.FALSE;
                }
                case 15: {
                    Component component;
                    try {
                        component = (Component) arg1;
                    } catch (ClassCastException e) {
                        throw new WrongType(e, "dispatchGenericEvent", 1, arg1);
                    }
                    String eventName;
                    try {
                        eventName = (String) arg2;
                    } catch (ClassCastException e) {
                        throw new WrongType(e, "dispatchGenericEvent", 2, arg2);
                    }
                    Object[] args;
                    try {
                        args = (Object[]) arg4;
                    } catch (ClassCastException e) {
                        throw new WrongType(e, "dispatchGenericEvent", 4, arg4);
                    }
                    // Argument 3 is never cast. Any object other than the Boolean.FALSE constant
                    // counts as true, so a string or null yields true.
                    $main.dispatchGenericEvent(component, eventName, arg3 != Boolean.FALSE,
                                               args); return Values.empty;
                }
                default: return super.apply4(proc, arg1, arg2, arg3, arg4);
            }
        } catch (Throwable ex) {
            throw rethrow(ex);
        }
    }

    @Override
    public int match4(ModuleMethod proc, Object arg1, Object arg2, Object arg3, Object arg4, CallContext ctx) {
        switch (proc.selector) {
            // Selector 9 has no type checks, matching the unchecked call in apply4.
            case 9:
                ctx.value1 = arg1;
                ctx.value2 = arg2;
                ctx.value3 = arg3;
                ctx.value4 = arg4;
                ctx.proc = proc;
                ctx.pc = 4;
                return 0;
            case 14:
                // Values are written as soon as each argument passes. A failure at argument 2
                // therefore leaves value1 already set in ctx, although the negative code marks the
                // match as failed.
                if (!(arg1 instanceof Component)) return -786431;
                ctx.value1 = arg1;
                // The codes differ by position: -786431, -786430, -786429 and -786428 for
                // arguments 1 to 4.
                if (!(arg2 instanceof String)) return -786430;
                ctx.value2 = arg2;
                if (!(arg3 instanceof String)) return -786429;
                ctx.value3 = arg3;
                if (!(arg4 instanceof Object[])) return -786428;
                ctx.value4 = arg4;
                ctx.proc = proc;
                ctx.pc = 4;
                return 0;
            case 15:
                if (!(arg1 instanceof Component)) return -786431;
                ctx.value1 = arg1;
                if (!(arg2 instanceof String)) return -786430;
                ctx.value2 = arg2;
                // arg3 is stored without a check, in line with apply4's truth test. Selector 15
                // therefore never returns -786429.
                ctx.value3 = arg3;
                if (!(arg4 instanceof Object[])) return -786428;
                ctx.value4 = arg4;
                ctx.proc = proc;
                ctx.pc = 4;
                return 0;
            default:
                // Selectors not listed here defer to ModuleBody's four-argument matching.
                return super.match4(proc, arg1, arg2, arg3, arg4, ctx);
        }
    }

    @Override
    public Object apply0(ModuleMethod proc)  throws Throwable{
        // apply0 declares throws Throwable, so it needs no try or rethrow. The videos.lambdaN
        // cases are static and run without $main, while selectors such as 18 and 20 need it set.
        switch (proc.selector) {
            case 17: return videos.lambda2();
            case 18: $main.$define(); return Values.empty;
            case 19: return videos.lambda3();
            case 20: return $main.videos$Initialize();
            case 21: return $main.videos$BackPressed();
            case 22: return $main.videos$ScreenOrientationChanged();
            case 23: return videos.lambda4();
            case 24: return videos.lambda5();
            case 26: return videos.lambda6();
            case 27: return videos.lambda7();
            case 28: return videos.lambda8();
            case 29: return videos.lambda9();
            case 30: return videos.lambda10();
            case 31: return videos.lambda11();
            case 32: return videos.lambda12();
            case 33: return videos.lambda13();
            case 34: return videos.lambda14();
            case 35: return videos.lambda15();
            case 36: return videos.lambda16();
            case 37: return videos.lambda17();
            case 38: return $main.kissart$Click();
            case 39: return videos.lambda18();
            case 40: return videos.lambda19();
            case 41: return videos.lambda20();
            case 42: return videos.lambda21();
            case 43: return $main.pshoot$Click();
            case 44: return videos.lambda22();
            case 45: return videos.lambda23();
            case 46: return videos.lambda24();
            case 47: return videos.lambda25();
            case 48: return $main.Outrageous$Click();
            case 49: return videos.lambda26();
            case 50: return videos.lambda27();
            case 51: return videos.lambda28();
            case 52: return videos.lambda29();
            case 53: return $main.tunu$Click();
            case 54: return videos.lambda30();
            case 55: return videos.lambda31();
            case 56: return videos.lambda32();
            case 57: return videos.lambda33();
            case 58: return $main.badgal$Click();
            case 59: return videos.lambda34();
            case 60: return videos.lambda35();
            case 61: return videos.lambda36();
            case 62: return videos.lambda37();
            case 63: return $main.AdMob_Banner1$AdLoaded();
            case 64: return videos.lambda38();
            case 65: return videos.lambda39();
            case 66: return $main.Floating_Action_Button1$Click();
            case 67: return videos.lambda40();
            case 68: return videos.lambda41();
            case 69: return $main.AdMob_RewardedVideo1$AdLoaded();
            // Zero-argument selectors not listed here go to ModuleBody's own apply0.
            default: return super.apply0(proc);
        }
    }

    @Override
    public int match0(ModuleMethod proc, CallContext ctx) {
        // Zero-argument procedures have nothing to check. Every listed selector matches by storing
        // the procedure, setting pc to 0 and returning 0.
        switch (proc.selector) {
            case 17: ctx.proc=proc; ctx.pc=0; return 0;
            case 18: ctx.proc=proc; ctx.pc=0; return 0;
            case 19: ctx.proc=proc; ctx.pc=0; return 0;
            case 20: ctx.proc=proc; ctx.pc=0; return 0;
            case 21: ctx.proc=proc; ctx.pc=0; return 0;
            case 22: ctx.proc=proc; ctx.pc=0; return 0;
            case 23: ctx.proc=proc; ctx.pc=0; return 0;
            case 24: ctx.proc=proc; ctx.pc=0; return 0;
            case 26: ctx.proc=proc; ctx.pc=0; return 0;
            case 27: ctx.proc=proc; ctx.pc=0; return 0;
            case 28: ctx.proc=proc; ctx.pc=0; return 0;
            case 29: ctx.proc=proc; ctx.pc=0; return 0;
            case 30: ctx.proc=proc; ctx.pc=0; return 0;
            case 31: ctx.proc=proc; ctx.pc=0; return 0;
            case 32: ctx.proc=proc; ctx.pc=0; return 0;
            case 33: ctx.proc=proc; ctx.pc=0; return 0;
            case 34: ctx.proc=proc; ctx.pc=0; return 0;
            case 35: ctx.proc=proc; ctx.pc=0; return 0;
            case 36: ctx.proc=proc; ctx.pc=0; return 0;
            case 37: ctx.proc=proc; ctx.pc=0; return 0;
            case 38: ctx.proc=proc; ctx.pc=0; return 0;
            case 39: ctx.proc=proc; ctx.pc=0; return 0;
            case 40: ctx.proc=proc; ctx.pc=0; return 0;
            case 41: ctx.proc=proc; ctx.pc=0; return 0;
            case 42: ctx.proc=proc; ctx.pc=0; return 0;
            case 43: ctx.proc=proc; ctx.pc=0; return 0;
            case 44: ctx.proc=proc; ctx.pc=0; return 0;
            case 45: ctx.proc=proc; ctx.pc=0; return 0;
            case 46: ctx.proc=proc; ctx.pc=0; return 0;
            case 47: ctx.proc=proc; ctx.pc=0; return 0;
            case 48: ctx.proc=proc; ctx.pc=0; return 0;
            case 49: ctx.proc=proc; ctx.pc=0; return 0;
            case 50: ctx.proc=proc; ctx.pc=0; return 0;
            case 51: ctx.proc=proc; ctx.pc=0; return 0;
            case 52: ctx.proc=proc; ctx.pc=0; return 0;
            case 53: ctx.proc=proc; ctx.pc=0; return 0;
            case 54: ctx.proc=proc; ctx.pc=0; return 0;
            case 55: ctx.proc=proc; ctx.pc=0; return 0;
            case 56: ctx.proc=proc; ctx.pc=0; return 0;
            case 57: ctx.proc=proc; ctx.pc=0; return 0;
            case 58: ctx.proc=proc; ctx.pc=0; return 0;
            case 59: ctx.proc=proc; ctx.pc=0; return 0;
            case 60: ctx.proc=proc; ctx.pc=0; return 0;
            case 61: ctx.proc=proc; ctx.pc=0; return 0;
            case 62: ctx.proc=proc; ctx.pc=0; return 0;
            case 63: ctx.proc=proc; ctx.pc=0; return 0;
            case 64: ctx.proc=proc; ctx.pc=0; return 0;
            case 65: ctx.proc=proc; ctx.pc=0; return 0;
            case 66: ctx.proc=proc; ctx.pc=0; return 0;
            case 67: ctx.proc=proc; ctx.pc=0; return 0;
            case 68: ctx.proc=proc; ctx.pc=0; return 0;
            case 69: ctx.proc=proc; ctx.pc=0; return 0;
            // This selector list must stay in step with apply0's, or a matched call would land in
            // ModuleBody's default.
            default: return super.match0(proc, ctx);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable ex) throws T {
        // T is inferred as RuntimeException at each call site, so checked exceptions pass through
        // unwrapped. Erasure makes the cast unchecked at run time, so it cannot throw
        // ClassCastException itself.
        throw (T) ex;
    }
}
