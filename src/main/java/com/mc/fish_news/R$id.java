package com.mc.fish_news;

/**
 * Declares no members; bindings look view ids up in com.who.aiabc.create.R.
 */
public final class R$id {
}
