package com.mc.fish_news;

/**
 * Declares no members; no style ids are read from this class.
 */
public final class R$style {
}
