package unnamed;

/** The owner an EffectHandle runs its effect for; its callers use no member of it. */
public interface Scope {
}
