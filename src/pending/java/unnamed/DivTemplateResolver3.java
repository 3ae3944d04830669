/*
 * Resolves a Div template against JSON data. resolve casts the template to ha3 and the data to
 * JSONObject, and resolveDivTemplate then picks a branch by the concrete ha3 subclass. Each branch
 * gets a resolver object from componentProvider through a per-variant getter and getValue. It
 * calls that object's a method with the parsing context, the template's c() value and the data,
 * then wraps the result in the da3 subclass of the same name. A template that matches no branch
 * ends in a thrown j19.
 */
package unnamed;

import com.yandex.div.data.EntityTemplate;
import com.yandex.div.serialization.ParsingContext;
import com.yandex.div.serialization.TemplateResolver;

import org.json.JSONObject;

public final class DivTemplateResolver3 implements TemplateResolver {
    /**
     * Supplied once at construction, and every resolve call goes back to it for the variant's
     * resolver.
     */
    public final lz6 componentProvider;
    public DivTemplateResolver3(
            lz6 componentProvider)
    {
        this.componentProvider = componentProvider;
    }

    // Each template variant is resolved by its own lazily provided resolver
    public da3 resolveDivTemplate(ParsingContext context, ha3 template, JSONObject data) {
        // Variants pair by name, ha3.X with da3.X, and a variant with no branch here falls through
        // to the throw.
        if (template instanceof ha3.a) {
            // Trace for ha3.a: M().getValue() is cast to w53.f, and its a method gets the context,
            // the template's c() and the data. The result is wrapped in da3.a.
            return new da3.a(((w53.f) componentProvider.M().getValue()).a(context, ((ha3.a) template).c(), data));
        } else if (template instanceof ha3.b) {
            return new da3.b(((b63) componentProvider.P().getValue()).a(context, ((ha3.b) template).c(), data));
        } else if (template instanceof ha3.c) {
            return new da3.c(((g63) componentProvider.S().getValue()).a(context, ((ha3.c) template).c(), data));
        } else if (template instanceof ha3.d) {
            return new da3.d(((l63) componentProvider.V().getValue()).a(context, ((ha3.d) template).c(), data));
        } else if (template instanceof ha3.e) {
            return new da3.e(((q63) componentProvider.Y().getValue()).a(context, ((ha3.e) template).c(), data));
        } else if (template instanceof ha3.f) {
            return new da3.f(((d73) componentProvider.b0().getValue()).a(context, ((ha3.f) template).c(), data));
        } else if (template instanceof ha3.i) {
            return new da3.i(((n73) componentProvider.h0().getValue()).a(context, ((ha3.i) template).c(), data));
        } else if (template instanceof ha3.j) {
            return new da3.j(((s73) componentProvider.k0().getValue()).a(context, ((ha3.j) template).c(), data));
        } else if (template instanceof ha3.k) {
            return new da3.k(((x73) componentProvider.n0().getValue()).a(context, ((ha3.k) template).c(), data));
        } else if (template instanceof ha3.l) {
            return new da3.l(((c83) componentProvider.q0().getValue()).a(context, ((ha3.l) template).c(), data));
        } else if (template instanceof ha3.m) {
            return new da3.m(((h83) componentProvider.t0().getValue()).a(context, ((ha3.m) template).c(), data));
        } else if (template instanceof ha3.n) {
            return new da3.n(((o83.e) componentProvider.C0().getValue()).a(context, ((ha3.n) template).c(), data));
        } else if (template instanceof ha3.o) {
            return new da3.o(((w83.d) componentProvider.I0().getValue()).a(context, ((ha3.o) template).c(), data));
        } else if (template instanceof ha3.p) {
            return new da3.p(((z83.d) componentProvider.L0().getValue()).a(context, ((ha3.p) template).c(), data));
        } else if (template instanceof ha3.q) {
            return new da3.q(((e93) componentProvider.O0().getValue()).a(context, ((ha3.q) template).c(), data));
        } else if (template instanceof ha3.r) {
            return new da3.r(((j93) componentProvider.R0().getValue()).a(context, ((ha3.r) template).c(), data));
        } else if (template instanceof ha3.s) {
            return new da3.s(((o93) componentProvider.U0().getValue()).a(context, ((ha3.s) template).c(), data));
        } else if (template instanceof ha3.t) {
            return new da3.t(((t93) componentProvider.X0().getValue()).a(context, ((ha3.t) template).c(), data));
        } else if (template instanceof ha3.u) {
            return new da3.u(((ba3.e) componentProvider.g1().getValue()).a(context, ((ha3.u) template).c(), data));
        } else if (template instanceof ha3.v) {
            return new da3.v(((ka3.d) componentProvider.m1().getValue()).a(context, ((ha3.v) template).c(), data));
        } else if (template instanceof ha3.w) {
            return new da3.w(((na3.e) componentProvider.p1().getValue()).a(context, ((ha3.w) template).c(), data));
        } else {
            // A null template also lands here, since instanceof is false for null.
            throw new j19();
        }
    }

    @Override
    public Object resolve(ParsingContext context, EntityTemplate template, Object data) {
        // Both casts throw ClassCastException on other types, while null data passes through as
        // null.
        ha3 divTemplate = (ha3)template;
        return this.resolveDivTemplate(context, divTemplate, (JSONObject)data);
    }
}
