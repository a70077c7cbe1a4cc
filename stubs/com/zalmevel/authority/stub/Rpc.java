// Stand-in for the RPC framework's client proxy, which can't be had here: it does to a call what
// the hop to the authority service does, then hands it to a provider in this process.
package com.zalmevel.authority.stub;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.UncheckedIOException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Proxy;
import java.util.LinkedHashSet;
import java.util.Set;

import javax.validation.ConstraintViolation;
import javax.validation.ConstraintViolationException;
import javax.validation.Validation;
import javax.validation.Validator;

public final class Rpc {

    private static final Validator VALIDATOR = Validation.buildDefaultValidatorFactory().getValidator();

    private Rpc() {
    }

    /**
     * A caller's view of api: each call has its argument beans and the method's parameter
     * constraints validated (ConstraintViolationException when any fails), its arguments and
     * result copied through Java serialization, and provider answering it.
     */
    public static <T> T remote(Class<T> api, T provider) {
        return api.cast(Proxy.newProxyInstance(api.getClassLoader(), new Class<?>[] {api}, (proxy, method, args) -> {
            if (method.getDeclaringClass() == Object.class) {
                return method.invoke(provider, args);
            }
            Object[] arguments = args == null ? new Object[0] : args;
            Set<ConstraintViolation<?>> violations =
                new LinkedHashSet<>(VALIDATOR.forExecutables().validateParameters(provider, method, arguments));
            for (Object argument : arguments) {
                if (argument != null) {
                    violations.addAll(VALIDATOR.validate(argument));
                }
            }
            if (!violations.isEmpty()) {
                throw new ConstraintViolationException(violations);
            }
            try {
                return copy(method.invoke(provider, (Object[])copy(arguments)));
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
        }));
    }

    private static Object copy(Object value) {
        try {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            try (ObjectOutputStream out = new ObjectOutputStream(bytes)) {
                out.writeObject(value);
            }
            try (ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(bytes.toByteArray()))) {
                return in.readObject();
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }
}
