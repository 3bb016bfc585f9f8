/*
 * Contract for checking an id against a selected-id set and narrowing campaigns.
 */
package targeting

import logging.LogRequest

interface TargetingFilter {
    fun isAllowed(selectedIds: HashSet<String>, id: String): Boolean
    fun filterCampaigns(campaigns: List<LogRequest>): List<LogRequest>
}
