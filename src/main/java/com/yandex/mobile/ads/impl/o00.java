/*
 * A socket adapter picks its delegate lazily: the first socket the factory accepts makes it build
 * the delegate and keep it in b, after which the string query b(socket) and the configuring call
 * a(socket, hostname, protocols) are forwarded to it. Until a delegate exists, b(socket) returns
 * null and the configuring call does nothing.
 */
package com.yandex.mobile.ads.impl;

import java.util.List;

import javax.net.ssl.SSLSocket;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class o00 implements e12 {
    @NotNull
    private final a a;

    @Nullable
    private e12 b;

    @Override
    public final boolean a() {
        return true;
    }

    @Override
    @Nullable
    public final String b(@NotNull SSLSocket socket) {
        e12 delegate;
        // The delegate is created once, on the first socket the factory accepts
        synchronized (this) {
            // The check and assignment happen under the lock, so concurrent callers build at most
            // one delegate; a socket the factory rejects leaves b null and the next call tries
            // again.
            if (this.b == null && this.a.a(socket)) {
                this.b = this.a.b(socket);
            }
            delegate = this.b;
        }
        // The delegate call runs outside the lock, using the copy taken while holding it.
        return (delegate != null) ? delegate.b(socket) : null;
    }

    @Override
    public final void a(@NotNull SSLSocket socket, @Nullable String hostname, @NotNull List<? extends km1> protocols) {
        e12 delegate;
        synchronized (this) {
            if (this.b == null && this.a.a(socket)) {
                this.b = this.a.b(socket);
            }
            delegate = this.b;
        }
        // With no delegate yet, the configuration is silently skipped.
        if (delegate != null) {
            delegate.a(socket, hostname, protocols);
        }
    }

    @Override
    public final boolean a(@NotNull SSLSocket socket) {
        // Answers by asking the factory alone, without creating or consulting the cached delegate.
        return this.a.a(socket);
    }

    public o00(@NotNull nd factory) {
        this.a = factory;
    }

    public interface a {
        @NotNull
        od b(@NotNull SSLSocket socket);

        boolean a(@NotNull SSLSocket socket);
    }
}
