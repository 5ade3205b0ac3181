/*
 * Pairs the response's count with its decoded list of program entries.
 */
package com.solrinix.ntv.data.remote.apimodel.program

data class ApiProgramList(
    var count: Int,
    var items: List<ApiProgramItem>
)
