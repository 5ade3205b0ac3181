/*
 * Outcomes of trySelectDetailed, ordered like trySelectInternal's codes 0–3.
 */
package select

enum class TrySelectDetailedResult {
    SUCCESSFUL, REREGISTER, CANCELLED, ALREADY_SELECTED
}
