package com.mc.fish_news;

/**
 * Declares no members; bindings take drawable ids from com.who.aiabc.create.R.
 */
public final class R$drawable {
}
