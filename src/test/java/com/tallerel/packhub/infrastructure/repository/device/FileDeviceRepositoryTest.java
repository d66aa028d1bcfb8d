/*
 * Writes a devices file that ends partway through an object. It then checks two things: building
 * the file-backed device repository over that file fails with a message naming the file, and the
 * failed start leaves the file exactly as written instead of replacing or resetting it.
 */
package com.tallerel.packhub.infrastructure.repository.device;

import static org.assertj.core.api.Assertions.assertThat;
import static org.assertj.core.api.Assertions.assertThatThrownBy;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.tallerel.packhub.infrastructure.security.AesCryptoService;

import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.springframework.http.converter.json.Jackson2ObjectMapperBuilder;

class FileDeviceRepositoryTest {

    // Configured as the program's context configures its mapper.
    private final ObjectMapper mapper = Jackson2ObjectMapperBuilder.json().build();

    @Test
    void devicesFileThatCannotBeReadStopsTheStartAndStaysAsItIs(@TempDir Path dir) throws Exception {
        Path file = dir.resolve("collectors.json");
        // The JSON stops inside the device entry, so it cannot be parsed as a whole document.
        String cutShort = "{\"devices\":{\"tc1\":{\"deviceId\":\"tc1\",\"status\":\"REGISTERED\"";
        Files.writeString(file, cutShort);

        assertThatThrownBy(() -> new FileDeviceRepository(mapper, new AesCryptoService(), file))
                .hasMessageContaining("collectors.json");
        assertThat(Files.readString(file)).isEqualTo(cutShort);
    }
}
