/*
 * Holds the next page number and whether load-more has ended, in a Serializable form.
 */
package com.ixnovik.vm_action.lce

import java.io.Serializable

data class PagingModel(
    val nextPage: Int,
    val isLoadMoreEnd: Boolean
) : Serializable
