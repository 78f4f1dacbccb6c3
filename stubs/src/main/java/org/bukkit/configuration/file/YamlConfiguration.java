// Stand-in for the Bukkit server API (see README): a configuration read from and saved to YAML by snakeyaml.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStreamWriter;
import java.io.UncheckedIOException;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.util.Map;

import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.Yaml;

public class YamlConfiguration extends FileConfiguration {

    public static YamlConfiguration loadConfiguration(File file) {
        YamlConfiguration config = new YamlConfiguration();
        if (file.isFile()) {
            try (InputStream in = new FileInputStream(file)) {
                Object loaded = new Yaml().load(in);
                if (loaded instanceof Map) {
                    for (Map.Entry<?, ?> entry : ((Map<?, ?>) loaded).entrySet()) {
                        config.root.put(String.valueOf(entry.getKey()), entry.getValue());
                    }
                }
            } catch (IOException e) {
                // A read failure throws here, whereas Bukkit's loadConfiguration logs it and
                // returns an empty configuration.
                throw new UncheckedIOException(e);
            }
        }
        return config;
    }

    @Override
    public void save(File file) throws IOException {
        if (options().copyDefaults()) {
            copyDefaults();
        }
        DumperOptions dumperOptions = new DumperOptions();
        dumperOptions.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
        file.getAbsoluteFile().getParentFile().mkdirs();
        try (Writer out = new OutputStreamWriter(new FileOutputStream(file), StandardCharsets.UTF_8)) {
            new Yaml(dumperOptions).dump(root, out);
        }
    }
}
