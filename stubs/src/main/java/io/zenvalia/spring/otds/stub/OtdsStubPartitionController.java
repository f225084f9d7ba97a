package io.zenvalia.spring.otds.stub;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.springframework.web.bind.annotation.DeleteMapping;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.PutMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * Stand-in for an OTDS server: the paths of user partitions.
 */
@RestController
@RequestMapping("/partitions")
public class OtdsStubPartitionController {

    private final OtdsStubDirectory directory;

    public OtdsStubPartitionController(OtdsStubDirectory directory) {
        this.directory = directory;
    }

    /** The partition with its partition_info counted from the directory. */
    private Map<String, Object> partition(String name) {
        Map<String, Object> partition = new LinkedHashMap<>(directory.find(directory.partitions, name));
        Map<String, Object> info = new LinkedHashMap<>();
        info.put("activated", !directory.disabledPartitions.contains(name));
        info.put("num_users", inPartition(directory.users, name).size());
        info.put("num_groups", inPartition(directory.groups, name).size());
        info.put("num_roles", inPartition(directory.roles, name).size());
        partition.put("partition_info", info);
        return partition;
    }

    private static List<String> inPartition(Map<String, Map<String, Object>> store, String name) {
        return store.values().stream().filter(o -> name.equals(o.get("user_partition_id"))).map(o -> (String) o.get("id")).toList();
    }

    @GetMapping
    public Map<String, Object> list() {
        return Map.of("get_user_partitions", directory.partitions.keySet().stream().map(this::partition).toList());
    }

    @PostMapping
    public Map<String, Object> create(@RequestBody Map<String, Object> body) {
        String name = (String) body.get("name");
        Map<String, Object> partition = new LinkedHashMap<>();
        partition.put("name", name);
        partition.put("description", body.get("description"));
        directory.partitions.put(name, partition);
        return partition(name);
    }

    @GetMapping("/{name}")
    public Map<String, Object> get(@PathVariable String name) {
        return partition(name);
    }

    @PostMapping("/{name}")
    public Map<String, Object> update(@PathVariable String name, @RequestBody Map<String, Object> body) {
        if (body.get("description") != null) {
            directory.find(directory.partitions, name).put("description", body.get("description"));
        }
        return partition(name);
    }

    @DeleteMapping("/{name}")
    public void delete(@PathVariable String name) {
        directory.find(directory.partitions, name);
        for (Map<String, Map<String, Object>> store : List.of(directory.users, directory.groups, directory.roles)) {
            inPartition(store, name).forEach(id -> directory.delete(store, id));
        }
        directory.partitions.remove(name);
        directory.disabledPartitions.remove(name);
    }

    @GetMapping("/{name}/state")
    public Map<String, Object> state(@PathVariable String name) {
        directory.find(directory.partitions, name);
        return Map.of("enabled", !directory.disabledPartitions.contains(name));
    }

    @PutMapping("/{name}/state")
    public void setState(@PathVariable String name, @RequestBody Map<String, Object> body) {
        directory.find(directory.partitions, name);
        if (Boolean.FALSE.equals(body.get("enabled"))) {
            directory.disabledPartitions.add(name);
        } else {
            directory.disabledPartitions.remove(name);
        }
    }
}
