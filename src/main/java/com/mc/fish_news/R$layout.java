package com.mc.fish_news;

/**
 * Declares no members; bindings inflate layouts through com.who.aiabc.create.R.
 */
public final class R$layout {
}
