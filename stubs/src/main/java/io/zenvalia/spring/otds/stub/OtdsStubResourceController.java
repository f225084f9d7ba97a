package io.zenvalia.spring.otds.stub;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.springframework.http.HttpStatus;
import org.springframework.web.bind.annotation.DeleteMapping;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.PutMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestHeader;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * Stand-in for an OTDS server: the paths of resources, their activation and status.
 */
@RestController
@RequestMapping("/resources")
public class OtdsStubResourceController {

    /** Fields that the stand-in derives rather than stores. */
    private static final List<String> DERIVED = List.of("resource_id", "resource_state", "access_role_list");

    private final OtdsStubDirectory directory;

    public OtdsStubResourceController(OtdsStubDirectory directory) {
        this.directory = directory;
    }

    /** The resource's JSON with its resource_id, resource_state and the headers of the access roles holding it. */
    private Map<String, Object> resource(String resourceId) {
        Map<String, Object> resource = new LinkedHashMap<>(directory.resource(resourceId));
        resource.put("resource_id", resourceId);
        resource.put("resource_state", directory.secrets.containsKey(resourceId) ? 1 : 0);
        resource.put("access_role_list", directory.accessRoleResources.entrySet().stream()
                .filter(e -> e.getValue().contains(resource.get("resource_name")))
                .map(e -> Map.of("id", e.getKey(), "name", e.getKey())).toList());
        return resource;
    }

    private static void apply(Map<String, Object> resource, Map<String, Object> body) {
        body.forEach((field, value) -> {
            if (value != null && !DERIVED.contains(field)) {
                resource.put(field, value);
            }
        });
    }

    @GetMapping
    public Map<String, Object> list() {
        return Map.of("resource_config_list", directory.resources.keySet().stream().map(this::resource).toList());
    }

    @PostMapping
    public Map<String, Object> create(@RequestBody Map<String, Object> body) {
        if (body.get("resource_name") == null) {
            throw new OtdsStubError(HttpStatus.BAD_REQUEST, 400, "bad request", "resource_name is required");
        }
        String resourceId = UUID.randomUUID().toString();
        Map<String, Object> resource = new LinkedHashMap<>();
        apply(resource, body);
        directory.resources.put(resourceId, resource);
        directory.resourceFlags.put(resourceId, new LinkedHashMap<>(Map.of(
                "is_synchronization_enabled", false, "is_authentication_enabled", false)));
        return resource(resourceId);
    }

    @PutMapping("/{resourceId}")
    public Map<String, Object> update(@PathVariable String resourceId, @RequestBody Map<String, Object> body) {
        apply(directory.resource(resourceId), body);
        return resource(resourceId);
    }

    @DeleteMapping("/{resourceId}")
    public void delete(@PathVariable String resourceId) {
        Object name = directory.resource(resourceId).get("resource_name");
        directory.resources.remove(resourceId);
        directory.resourceFlags.remove(resourceId);
        directory.secrets.remove(resourceId);
        directory.accessRoleResources.values().forEach(names -> names.remove(name));
    }

    /** Needs no ticket, but one that is sent must be valid. */
    @PostMapping("/{resourceId}/activate")
    public Map<String, Object> activate(@PathVariable String resourceId,
                                        @RequestHeader(name = "OTDSTicket", required = false) String ticket) {
        if (ticket != null) {
            directory.ticketUser(ticket);
        }
        Map<String, Object> resource = directory.resource(resourceId);
        if (directory.secrets.containsKey(resourceId)) {
            throw OtdsStubError.resourceActivated(resourceId);
        }
        String secret = UUID.randomUUID().toString();
        directory.secrets.put(resourceId, secret);
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("resource_id", resourceId);
        answer.put("resource_name", resource.get("resource_name"));
        answer.put("secure_secret", secret);
        return answer;
    }

    @PostMapping("/{resourceId}/deactivate")
    public void deactivate(@PathVariable String resourceId, @RequestBody Map<String, Object> body) {
        directory.resource(resourceId);
        String secret = directory.secrets.get(resourceId);
        if (secret == null) {
            throw OtdsStubError.resourceNotActivated(resourceId);
        }
        if (!secret.equals(body.get("secure_secret"))) {
            throw OtdsStubError.invalidCredentials("wrong secure secret");
        }
        directory.secrets.remove(resourceId);
    }

    @GetMapping("/{resourceId}/status")
    public Map<String, Object> status(@PathVariable String resourceId) {
        directory.resource(resourceId);
        Map<String, Object> status = new LinkedHashMap<>(directory.resourceFlags.get(resourceId));
        status.put("is_activated", directory.secrets.containsKey(resourceId));
        return status;
    }

    @PutMapping("/{resourceId}/status")
    public void setStatus(@PathVariable String resourceId, @RequestBody Map<String, Object> body) {
        directory.resource(resourceId);
        for (String flag : List.of("is_synchronization_enabled", "is_authentication_enabled")) {
            if (body.get(flag) != null) {
                directory.resourceFlags.get(resourceId).put(flag, body.get(flag));
            }
        }
    }

    @GetMapping("/{resourceId}/userfromresourceusername")
    public Map<String, Object> userFromResource(@PathVariable String resourceId, @RequestParam String name) {
        directory.resource(resourceId);
        return directory.users.values().stream().filter(u -> name.equals(u.get("name"))).findFirst()
                .orElseThrow(() -> OtdsStubError.noSuchObject(name));
    }
}
