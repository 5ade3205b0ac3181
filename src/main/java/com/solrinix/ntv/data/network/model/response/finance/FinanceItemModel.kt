package com.solrinix.ntv.data.network.model.response.finance

import java.io.Serializable

/**
 * One entry of the finance summary list; no screen reads its fields.
 */
class FinanceItemModel : Serializable
