/*
 * Formats one byte as two uppercase hex digits, e.g. 10 gives 0A and -1 gives FF.
 */
package com.ixnovik.util_kit.encode

/**
 * 格式化Byte数据
 */
internal object HashHexFormatter : (Byte) -> CharSequence {
    override fun invoke(v: Byte): CharSequence {
        return "%02X".format(v)
    }
}
