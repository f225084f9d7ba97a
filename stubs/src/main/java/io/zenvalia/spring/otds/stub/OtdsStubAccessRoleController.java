package io.zenvalia.spring.otds.stub;

import static io.zenvalia.spring.otds.stub.OtdsStubDirectory.strings;

import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.springframework.web.bind.annotation.DeleteMapping;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.PutMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * Stand-in for an OTDS server: the paths of access roles, keyed by name, with their members (user and group
 * IDs, user partition names) and resources (by name).
 */
@RestController
@RequestMapping("/accessroles")
public class OtdsStubAccessRoleController {

    private static final List<String> MEMBER_KINDS = List.of("users", "groups", "user_partitions");

    private final OtdsStubDirectory directory;

    public OtdsStubAccessRoleController(OtdsStubDirectory directory) {
        this.directory = directory;
    }

    @SuppressWarnings("unchecked")
    private Map<String, Set<String>> members(String name) {
        return (Map<String, Set<String>>) directory.find(directory.accessRoles, name).get("access_role_members");
    }

    /** Checks each member and adds it to (or removes it from) the access role. */
    @SuppressWarnings("unchecked")
    private void changeMembers(String name, Object body, boolean add) {
        if (!(body instanceof Map<?, ?> given)) {
            return;
        }
        for (String kind : MEMBER_KINDS) {
            for (String member : strings((Map<String, Object>) given, kind)) {
                directory.find(kind.equals("users") ? directory.users
                        : kind.equals("groups") ? directory.groups : directory.partitions, member);
                if (add) {
                    members(name).get(kind).add(member);
                } else {
                    members(name).get(kind).remove(member);
                }
            }
        }
    }

    @GetMapping
    public Map<String, Object> list() {
        return Map.of("access_roles", List.copyOf(directory.accessRoles.values()));
    }

    @PostMapping
    public Map<String, Object> create(@RequestBody Map<String, Object> body) {
        String name = (String) body.get("name");
        Map<String, Object> accessRole = new LinkedHashMap<>();
        accessRole.put("id", name);
        accessRole.put("name", name);
        accessRole.put("description", body.get("description"));
        Map<String, Set<String>> members = new LinkedHashMap<>();
        MEMBER_KINDS.forEach(kind -> members.put(kind, new LinkedHashSet<>()));
        accessRole.put("access_role_members", members);
        directory.accessRoles.put(name, accessRole);
        directory.accessRoleResources.put(name, new LinkedHashSet<>());
        changeMembers(name, body.get("access_role_members"), true);
        return accessRole;
    }

    @GetMapping("/{name}")
    public Map<String, Object> get(@PathVariable String name) {
        return directory.find(directory.accessRoles, name);
    }

    @PutMapping("/{name}")
    public Map<String, Object> update(@PathVariable String name, @RequestBody Map<String, Object> body) {
        Map<String, Object> accessRole = directory.find(directory.accessRoles, name);
        if (body.get("description") != null) {
            accessRole.put("description", body.get("description"));
        }
        if (body.get("access_role_members") != null) {
            members(name).values().forEach(Set::clear);
            changeMembers(name, body.get("access_role_members"), true);
        }
        return accessRole;
    }

    @DeleteMapping("/{name}")
    public void delete(@PathVariable String name) {
        directory.find(directory.accessRoles, name);
        directory.accessRoles.remove(name);
        directory.accessRoleResources.remove(name);
    }

    @PostMapping("/{name}/members")
    public void addMembers(@PathVariable String name, @RequestBody Map<String, Object> body) {
        directory.find(directory.accessRoles, name);
        changeMembers(name, body, true);
    }

    @PostMapping("/{name}/members/deletionset")
    public void removeMembers(@PathVariable String name, @RequestBody Map<String, Object> body) {
        directory.find(directory.accessRoles, name);
        changeMembers(name, body, false);
    }

    @PostMapping("/{name}/resources")
    public void addResources(@PathVariable String name, @RequestBody Map<String, Object> body) {
        directory.find(directory.accessRoles, name);
        for (String resourceName : strings(body, "string_list")) {
            if (directory.resources.values().stream().noneMatch(r -> resourceName.equals(r.get("resource_name")))) {
                throw OtdsStubError.resourceMissing(resourceName);
            }
            directory.accessRoleResources.get(name).add(resourceName);
        }
    }

    @PostMapping("/{name}/resources/deletionset")
    public void removeResources(@PathVariable String name, @RequestBody Map<String, Object> body) {
        directory.find(directory.accessRoles, name);
        directory.accessRoleResources.get(name).removeAll(strings(body, "string_list"));
    }
}
