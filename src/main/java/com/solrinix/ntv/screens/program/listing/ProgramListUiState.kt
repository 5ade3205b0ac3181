package com.solrinix.ntv.screens.program.listing

import com.solrinix.ntv.data.remote.apimodel.main.Resource
import com.solrinix.ntv.data.remote.apimodel.program.ApiProgramList

/**
 * The program list screen's programs, Loading until the list arrives.
 */
data class ProgramListUiState(val programs: Resource<ApiProgramList> = Resource.Loading())
