package io.zenvalia.spring.otds.stub;

import java.util.LinkedHashMap;
import java.util.Map;

import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * Stand-in for an OTDS server: the sign-in paths.
 */
@RestController
@RequestMapping("/authentication")
public class OtdsStubAuthenticationController {

    private final OtdsStubDirectory directory;

    public OtdsStubAuthenticationController(OtdsStubDirectory directory) {
        this.directory = directory;
    }

    @PostMapping("/credentials")
    public Map<String, Object> credentials(@RequestBody Map<String, Object> body) {
        String userId = (String) body.get("user_name");
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("ticket", directory.signIn(userId, (String) body.get("password")));
        answer.put("user_id", userId);
        return answer;
    }

    @PostMapping("/resource/credentials")
    public Map<String, Object> resourceCredentials(@RequestBody Map<String, Object> body) {
        String resourceId = (String) body.get("source_resource_id");
        directory.resource(resourceId);
        String secret = directory.secrets.get(resourceId);
        if (secret == null) {
            throw OtdsStubError.resourceNotActivated(resourceId);
        }
        if (!secret.equals(body.get("secure_secret"))) {
            throw OtdsStubError.invalidCredentials("wrong secure secret");
        }
        Map<String, Object> answer = credentials(body);
        answer.put("resource_id", resourceId);
        return answer;
    }
}
