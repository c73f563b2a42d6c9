/*
 * One method turns the list's pull-to-refresh gesture on or off.
 */
package refresh

/** The pull-to-refresh part of a list screen. */
interface IRefresh {
    fun setRefreshEnabled(enabled: Boolean)
}
