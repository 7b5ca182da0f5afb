package com.quanodex.healthiertogether.Object.ApiResponse.serviceSearchResponse;

import java.io.Serializable;
import java.util.List;

/**
 * Service search reply: the results sit under the key "value". Serializable so that it can be
 * deep-copied; the list it holds must be serializable too.
 */
public class ServiceSearchResponseDTO implements Serializable {
    private List<ValueDTO> value;

    public List<ValueDTO> getValue() {
        return value;
    }

    public void setValue(List<ValueDTO> value) {
        this.value = value;
    }
}
