package io.zenvalia.spring.otds.stub;

import jakarta.servlet.Filter;
import jakarta.servlet.http.HttpServletRequest;
import jakarta.servlet.http.HttpServletResponse;

import java.util.Map;

import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;
import org.springframework.context.ConfigurableApplicationContext;
import org.springframework.context.annotation.Bean;
import org.springframework.web.servlet.HandlerInterceptor;
import org.springframework.web.servlet.config.annotation.InterceptorRegistry;
import org.springframework.web.servlet.config.annotation.WebMvcConfigurer;

/**
 * Stand-in for an OTDS server: a small in-memory OTDS REST API on 127.0.0.1 for the tests, the README's run
 * and the example. It is not OpenText's server and keeps nothing after it stops.
 *
 * <p>Start settings: {@code --server.port} (8080), {@code --server.servlet.context-path} (the REST root path,
 * {@code /otdsws/rest}), {@code --otds-stub.admin-password} (of {@code otadmin@otds.admin}, {@code secret})
 * and {@code --otds-stub.page-size} (10).
 */
@SpringBootApplication
public class OtdsStub implements WebMvcConfigurer {

    private final OtdsStubDirectory directory;

    public OtdsStub(OtdsStubDirectory directory) {
        this.directory = directory;
    }

    public static void main(String[] args) {
        start(args);
    }

    /** Starts the stand-in with the given start settings. */
    public static ConfigurableApplicationContext start(String... args) {
        SpringApplication application = new SpringApplication(OtdsStub.class);
        application.setDefaultProperties(Map.of(
                "server.address", "127.0.0.1",
                "server.servlet.context-path", "/otdsws/rest"));
        return application.run(args);
    }

    /** Every path needs a ticket that the stand-in issued, except the sign-ins, activate and deactivate. */
    @Override
    public void addInterceptors(InterceptorRegistry registry) {
        registry.addInterceptor(new HandlerInterceptor() {
            @Override
            public boolean preHandle(HttpServletRequest request, HttpServletResponse response, Object handler) {
                directory.ticketUser(request.getHeader("OTDSTicket"));
                return true;
            }
        }).excludePathPatterns("/authentication/**", "/resources/*/activate", "/resources/*/deactivate", "/error");
    }

    /** One request at a time over the in-memory directory. */
    @Bean
    public Filter oneRequestAtATime() {
        return (request, response, chain) -> {
            synchronized (directory) {
                chain.doFilter(request, response);
            }
        };
    }
}
