package io.zenvalia.spring.otds.stub;

import static io.zenvalia.spring.otds.stub.OtdsStubDirectory.strings;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.springframework.web.bind.annotation.DeleteMapping;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PatchMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.PutMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * Stand-in for an OTDS server: the paths of users, groups and roles, and of their memberships and role
 * assignments.
 */
@RestController
public class OtdsStubDirectoryController {

    private final OtdsStubDirectory directory;

    public OtdsStubDirectoryController(OtdsStubDirectory directory) {
        this.directory = directory;
    }

    private Map<String, Map<String, Object>> store(String kind) {
        return switch (kind) {
            case "users" -> directory.users;
            case "groups" -> directory.groups;
            default -> directory.roles;
        };
    }

    @GetMapping("/{kind:users|roles}")
    public Map<String, Object> list(@PathVariable String kind) {
        return Map.of(kind, List.copyOf(store(kind).values()));
    }

    @GetMapping("/groups")
    public Map<String, Object> groups(@RequestParam(name = "where_filter", required = false) String filter,
                                      @RequestParam(name = "next_page_cookie", required = false) String nextPageCookie,
                                      @RequestParam(name = "page_size", required = false) Integer pageSize) {
        int size = pageSize != null ? pageSize : directory.pageSize;
        String search = filter != null ? filter.toLowerCase() : "";
        List<Map<String, Object>> found = directory.groups.values().stream()
                .filter(g -> ((String) g.get("name")).toLowerCase().contains(search)).toList();
        return OtdsStubDirectory.list("groups", OtdsStubDirectory.page(found, nextPageCookie, size), size);
    }

    @PostMapping("/{kind:users|groups|roles}")
    public Map<String, Object> create(@PathVariable String kind, @RequestBody Map<String, Object> body) {
        return directory.create(store(kind), body);
    }

    @GetMapping("/{kind:users|groups|roles}/{id}")
    public Map<String, Object> get(@PathVariable String kind, @PathVariable String id) {
        return directory.find(store(kind), id);
    }

    @PutMapping("/{kind:users|groups|roles}/{id}")
    public Map<String, Object> update(@PathVariable String kind, @PathVariable String id, @RequestBody Map<String, Object> body) {
        return directory.update(directory.find(store(kind), id), body);
    }

    @PatchMapping("/groups/{id}")
    public Map<String, Object> patchGroup(@PathVariable String id, @RequestBody Map<String, Object> body) {
        return update("groups", id, body);
    }

    @DeleteMapping("/{kind:users|groups|roles}/{id}")
    public void delete(@PathVariable String kind, @PathVariable String id) {
        directory.delete(store(kind), id);
    }

    @GetMapping("/users/{id}/ismemberof/{groupId}")
    public Map<String, Object> isMemberOf(@PathVariable String id, @PathVariable String groupId) {
        directory.find(directory.users, id);
        directory.find(directory.groups, groupId);
        return Map.of("return_value", directory.ancestors(id).contains(groupId) ? 1 : 0);
    }

    @GetMapping("/users/{id}/isroleassigned/{roleId}")
    public Map<String, Object> isRoleAssigned(@PathVariable String id, @PathVariable String roleId) {
        directory.find(directory.users, id);
        return Map.of("return_value", directory.roleAssigned(id, roleId) ? 1 : 0);
    }

    @PostMapping("/users/{id}/password")
    public void changePassword(@PathVariable String id, @RequestBody Map<String, Object> body) {
        directory.find(directory.users, id);
        Object oldPassword = body.get("old_password");
        if (oldPassword == null || !oldPassword.equals(directory.passwords.get(id))) {
            throw OtdsStubError.invalidCredentials("wrong old password");
        }
        directory.passwords.put(id, (String) body.get("new_password"));
    }

    @PutMapping("/users/{id}/password")
    public void resetPassword(@PathVariable String id, @RequestBody Map<String, Object> body) {
        directory.find(directory.users, id);
        directory.passwords.put(id, (String) body.get("new_password"));
    }

    @GetMapping("/{kind:users|groups}/{id}/memberof")
    public Map<String, Object> memberOf(@PathVariable String kind, @PathVariable String id) {
        directory.find(store(kind), id);
        return Map.of("groups", directory.parents(id));
    }

    @PostMapping("/{kind:users|groups}/{id}/memberof")
    public void addToGroups(@PathVariable String kind, @PathVariable String id, @RequestBody Map<String, Object> body) {
        directory.find(store(kind), id);
        strings(body, "string_list").forEach(groupId -> directory.members(groupId).add(id));
    }

    @PostMapping("/{kind:users|groups}/{id}/memberof/deletionset")
    public void removeFromGroups(@PathVariable String kind, @PathVariable String id, @RequestBody Map<String, Object> body) {
        directory.find(store(kind), id);
        strings(body, "string_list").forEach(groupId -> directory.members(groupId).remove(id));
    }

    @GetMapping("/{kind:users|groups}/{id}/roles")
    public Map<String, Object> roles(@PathVariable String kind, @PathVariable String id) {
        directory.find(store(kind), id);
        return Map.of("roles", directory.rolesOf(id));
    }

    @PostMapping("/{kind:users|groups}/{id}/roles")
    public void assignRoles(@PathVariable String kind, @PathVariable String id, @RequestBody Map<String, Object> body) {
        directory.find(store(kind), id);
        strings(body, "string_list").forEach(roleId -> directory.assignments(roleId).add(id));
    }

    @PostMapping("/{kind:users|groups}/{id}/roles/deletionset")
    public void unassignRoles(@PathVariable String kind, @PathVariable String id, @RequestBody Map<String, Object> body) {
        directory.find(store(kind), id);
        strings(body, "string_list").forEach(roleId -> directory.assignments(roleId).remove(id));
    }

    private Set<String> memberSet(String kind, String id) {
        return kind.equals("groups") ? directory.members(id) : directory.assignments(id);
    }

    @GetMapping("/{kind:groups|roles}/{id}/members")
    public Map<String, Object> members(@PathVariable String kind, @PathVariable String id,
                                       @RequestParam(name = "next_page_cookie", required = false) String nextPageCookie) {
        return directory.allObjects(new ArrayList<>(memberSet(kind, id)), nextPageCookie);
    }

    @PostMapping("/{kind:groups|roles}/{id}/members")
    public void addMembers(@PathVariable String kind, @PathVariable String id, @RequestBody Map<String, Object> body) {
        memberSet(kind, id).addAll(directory.usersOrGroups(strings(body, "string_list")));
    }

    @PutMapping("/{kind:groups|roles}/{id}/members")
    public void setMembers(@PathVariable String kind, @PathVariable String id, @RequestBody Map<String, Object> body) {
        List<String> members = directory.usersOrGroups(strings(body, "string_list"));
        memberSet(kind, id).clear();
        memberSet(kind, id).addAll(members);
    }

    @PostMapping("/{kind:groups|roles}/{id}/members/deletionset")
    public void removeMembers(@PathVariable String kind, @PathVariable String id, @RequestBody Map<String, Object> body) {
        memberSet(kind, id).removeAll(strings(body, "string_list"));
    }

    @GetMapping("/groups/{id}/users")
    public Map<String, Object> groupUsers(@PathVariable String id) {
        return Map.of("users", directory.flatUsers(id));
    }

    @PostMapping("/groups/subgroup")
    public Map<String, Object> createSubGroup(@RequestBody Map<String, Object> body) {
        Map<String, Object> group = directory.create(directory.groups, body);
        if (directory.groups.containsKey(body.get("location"))) {
            directory.members((String) body.get("location")).add((String) group.get("id"));
        }
        return group;
    }
}
