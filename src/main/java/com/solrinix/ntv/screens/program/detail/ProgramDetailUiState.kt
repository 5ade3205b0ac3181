package com.solrinix.ntv.screens.program.detail

import com.solrinix.ntv.data.remote.apimodel.main.Resource
import com.solrinix.ntv.data.remote.apimodel.program.ApiProgramItem

/**
 * The program detail screen's program, Loading until it arrives.
 */
data class ProgramDetailUiState(val program: Resource<ApiProgramItem> = Resource.Loading())
