package com.mc.fish_news.ui.home;

/**
 * Has no fields, so an instance carries nothing but its type.
 */
public final class HomeSkillPlaceholder {
}
