/*
 * Stand-in for the order server the app talks to, which cannot be had here: a small working
 * replacement of every route in Network/ApiInterface.java, on the JDK's HTTP server and Gson, with
 * in-memory state loaded from stubs/server/seed.json. A missing or unknown Bearer token gets HTTP
 * 401; a refused request gets HTTP 200 with body code 101 and a validation message.
 */
package orderserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.UUID;
import java.util.function.Predicate;
import java.util.stream.Collectors;

public class OrderServer {

    static final String SEED = "stubs/server/seed.json";
    static final int PAGE_SIZE = 10;
    static final Map<String, String> STATUS_NAMES = Map.of("Default", "New", "Preparing", "Preparing",
            "Full Filled", "Fulfilled", "On Route", "On route", "End", "Delivered");

    private static OrderServer instance;

    private final HttpServer http;
    private final Gson gson = new Gson();
    private final SimpleDateFormat day = new SimpleDateFormat("dd-MM-yyyy", Locale.US);
    private final Random random = new Random();
    private Seed state;
    private final Map<String, Maker> tokens = new HashMap<>();
    private int nextItemId;

    /** Starts the one server of this process on a free loopback port; returns its base URL. */
    public static synchronized String start() throws IOException {
        if (instance == null) {
            instance = new OrderServer();
        }
        instance.reset();
        return instance.baseUrl();
    }

    public static OrderServer get() {
        return instance;
    }

    private OrderServer() throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        http.createContext("/api/", this::handle);
        http.start();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/api/";
    }

    /** Loads the seed data again and forgets every token. */
    public synchronized void reset() throws IOException {
        try (Reader reader = Files.newBufferedReader(Paths.get(SEED))) {
            state = gson.fromJson(reader, Seed.class);
        }
        tokens.clear();
        nextItemId = 1000;
        for (Order order : state.orders) {
            for (Item item : order.items) {
                item.id = String.valueOf(++nextItemId);
            }
        }
    }

    public synchronized Order order(String id) {
        return state.orders.stream().filter(o -> o.id.equals(id)).findFirst().orElse(null);
    }

    public synchronized Product product(String id) {
        return state.products.stream().filter(p -> p.id.equals(id)).findFirst().orElse(null);
    }

    // ---- HTTP ----

    private synchronized void handle(HttpExchange exchange) throws IOException {
        String route = exchange.getRequestURI().getPath().substring("/api/".length());
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        Map<String, List<String>> params = parse(exchange.getRequestURI().getRawQuery());
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        if (type == null || !type.startsWith("application/json")) {
            parse(body).forEach((k, v) -> params.computeIfAbsent(k, x -> new ArrayList<>()).addAll(v));
        }
        JsonObject reply;
        try {
            if (route.equals("maker/login")) {
                reply = login(first(params, "username"), first(params, "password"));
            } else {
                Maker me = tokens.get(String.valueOf(exchange.getRequestHeaders().getFirst("Authorization")).replaceFirst("^Bearer ", ""));
                if (me == null) {
                    send(exchange, 401, error("Unauthenticated"));
                    return;
                }
                reply = route(route, params, body, me);
            }
        } catch (Refused refused) {
            reply = error(refused.getMessage());
        }
        send(exchange, reply == null ? 404 : 200, reply == null ? error("No route " + route) : reply);
    }

    private JsonObject route(String route, Map<String, List<String>> p, String body, Maker me) throws Refused {
        if (route.startsWith("maker/orders/")) {
            return orders(route.substring("maker/orders/".length()), page(first(p, "page")), me);
        }
        switch (route) {
            case "maker/order/details": return orderReply(null, orderOf(first(p, "order")), me);
            case "maker/fulfill/product": return fulfillProduct(first(p, "orderItem"), first(p, "operation"), me);
            case "maker/order/take": return take(orderOf(first(p, "order")), me);
            case "maker/order/product/alternatvies": return alternatives(first(p, "orderItem"));
            case "maker/order/fulfilled": return fulfilled(own(first(p, "order"), me), me);
            case "maker/order/updated/amount": return updateAmount(own(first(p, "order"), me), first(p, "barcode"));
            case "maker/order/finish": return finish(own(first(p, "order"), me));
            case "maker/order/done": return done(own(first(p, "order"), me));
            case "maker/order/alternatives/send": return sendAlternatives(JsonParser.parseString(body).getAsJsonObject(), me);
            case "maker/reports/payments/online": return report(first(p, "fromDate"), first(p, "toDate"), page(first(p, "page")), me);
            case "maker/order/see/comment": orderOf(first(p, "order")).commentSeen = true; return ok("Comment seen");
            case "maker/order/search/product": return search(first(p, "barcode"));
            case "maker/order/add/product": return addProduct(own(first(p, "order"), me), first(p, "productId"), first(p, "quantity"), first(p, "cuttingTypeId"));
            case "maker/order/delete/product": return deleteProducts(p.getOrDefault("orderItems[]", List.of()), me);
            default: return null;
        }
    }

    // ---- routes ----

    private JsonObject login(String username, String password) throws Refused {
        Maker maker = state.makers.stream().filter(m -> m.username.equals(username)).findFirst().orElse(null);
        if (maker == null || !maker.password.equals(password)) {
            throw new Refused("Wrong user name or password");
        }
        String token = UUID.randomUUID().toString();
        tokens.put(token, maker);
        JsonObject user = new JsonObject();
        user.addProperty("token", token);
        user.addProperty("name", maker.name);
        JsonObject data = new JsonObject();
        data.add("orderMaker", user);
        return ok("Welcome", data);
    }

    private JsonObject orders(String sortBy, int page, Maker me) throws Refused {
        Comparator<Order> newest = Comparator.comparing((Order o) -> o.createdAt).reversed();
        Comparator<Order> order;
        Predicate<Order> shown = o -> true;
        switch (sortBy) {
            case "createdAt": order = newest; break;
            case "myOrders": order = newest; shown = o -> me.username.equals(o.maker); break;
            case "total": order = Comparator.comparingDouble(this::total).reversed(); break;
            case "itemsCount": order = Comparator.comparingInt((Order o) -> o.items.size()).reversed(); break;
            default: throw new Refused("Unknown sort " + sortBy);
        }
        List<Order> list = state.orders.stream().filter(shown).sorted(order).collect(Collectors.toList());
        JsonArray rows = new JsonArray();
        for (Order o : page(list, page)) {
            JsonObject row = new JsonObject();
            row.addProperty("id", o.id);
            row.addProperty("orderFrom", o.from);
            row.addProperty("totalPrice", money(total(o)));
            row.addProperty("addedAt", o.createdAt);
            row.add("status", status(o));
            row.addProperty("NumberOfProducts", String.valueOf(o.items.size()));
            row.addProperty("comment", o.comment);
            rows.add(row);
        }
        return paged("orders", rows, page, list.size());
    }

    private JsonObject take(Order order, Maker me) throws Refused {
        if (!order.status.equals("Default")) {
            throw new Refused("This order is already taken");
        }
        order.maker = me.username;
        order.status = "Preparing";
        return orderReply("Order taken", order, me);
    }

    private JsonObject fulfillProduct(String itemId, String operation, Maker me) throws Refused {
        Order order = orderOfItem(itemId);
        preparing(order, me);
        Item item = item(order, itemId);
        if ("add".equals(operation)) {
            item.fulfilled = 1;
        } else if ("remove".equals(operation)) {
            item.fulfilled = 0;
        } else {
            throw new Refused("Unknown operation");
        }
        JsonObject reply = ok("Item updated");
        reply.addProperty("item", item.id);
        return reply;
    }

    private JsonObject alternatives(String itemId) throws Refused {
        Item item = item(orderOfItem(itemId), itemId);
        JsonArray list = new JsonArray();
        for (String id : product(item.product).alternatives) {
            Product product = product(id);
            JsonObject row = new JsonObject();
            row.addProperty("id", product.id);
            row.addProperty("name", product.name);
            row.addProperty("image", product.image);
            list.add(row);
        }
        JsonObject data = new JsonObject();
        data.add("alternatives", list);
        return ok("Alternatives", data);
    }

    private JsonObject sendAlternatives(JsonObject request, Maker me) throws Refused {
        Order order = own(request.get("order").getAsString(), me);
        preparing(order, me);
        JsonArray items = request.getAsJsonArray("items");
        if (items == null || items.size() == 0) {
            throw new Refused("No alternatives chosen");
        }
        for (JsonElement element : items) {
            Item item = item(order, element.getAsJsonObject().get("item").getAsString());
            item.alternatives = new ArrayList<>();
            element.getAsJsonObject().getAsJsonArray("alternatives").forEach(id -> item.alternatives.add(id.getAsString()));
            item.isChanged = 1;
        }
        order.hasAlternatives = "1";
        return orderReply("Alternatives sent", order, me);
    }

    private JsonObject fulfilled(Order order, Maker me) throws Refused {
        if (order.status.equals("Preparing")) {
            if (order.items.stream().anyMatch(i -> i.fulfilled == 0)) {
                throw new Refused("Not all items are fulfilled");
            }
            order.status = "Full Filled";
            order.checkCode = String.format(Locale.US, "%s-%06d", order.id, random.nextInt(1000000));
        } else if (!order.status.equals("Full Filled")) {
            throw new Refused("This order is not being prepared");
        }
        return orderReply(order.checkCode, order, me);
    }

    private JsonObject updateAmount(Order order, String barcode) throws Refused {
        if (!order.status.equals("Full Filled")) {
            throw new Refused("This order is not fulfilled");
        }
        String[] parts = String.valueOf(barcode).trim().split(" ");
        double paid;
        try {
            paid = Double.parseDouble(parts[parts.length - 1]);
        } catch (NumberFormatException e) {
            throw new Refused("This receipt code holds no amount");
        }
        order.amountPaid = paid;
        order.approvedAt = day.format(new Date());
        JsonObject price = new JsonObject();
        price.addProperty("amount", money(paid));
        price.addProperty("remaining", money(total(order) - paid));
        JsonObject data = new JsonObject();
        data.add("order", price);
        return ok("Amount recorded", data);
    }

    private JsonObject finish(Order order) throws Refused {
        if (!order.status.equals("Full Filled") || order.amountPaid == null) {
            throw new Refused("The amount paid is not recorded yet");
        }
        order.status = "On Route";
        return ok("Order on route");
    }

    private JsonObject done(Order order) throws Refused {
        if (!order.status.equals("On Route")) {
            throw new Refused("This order is not on route");
        }
        order.status = "End";
        return ok("Order delivered");
    }

    private JsonObject report(String from, String to, int page, Maker me) throws Refused {
        Date start, end;
        try {
            start = day.parse(from);
            end = day.parse(to);
        } catch (ParseException | NullPointerException e) {
            throw new Refused("Dates must be dd-MM-yyyy");
        }
        List<Order> list = new ArrayList<>();
        for (Order o : state.orders) {
            if (me.username.equals(o.maker) && o.approvedAt != null) {
                Date approved = day.parse(o.approvedAt, new java.text.ParsePosition(0));
                if (!approved.before(start) && !approved.after(end)) {
                    list.add(o);
                }
            }
        }
        JsonArray rows = new JsonArray();
        for (Order o : page(list, page)) {
            JsonObject row = new JsonObject();
            row.addProperty("id", o.id);
            row.addProperty("username", o.customer.firstName + " " + o.customer.lastName);
            row.addProperty("totalOrderAmount", money(total(o)));
            row.addProperty("amountPaid", money(o.amountPaid));
            row.addProperty("remainingAmount", money(total(o) - o.amountPaid));
            rows.add(row);
        }
        return paged("orders", rows, page, list.size());
    }

    private JsonObject search(String barcode) throws Refused {
        Product product = state.products.stream().filter(p -> p.barcodes.contains(barcode)).findFirst()
                .orElseThrow(() -> new Refused("No product has this barcode"));
        JsonObject found = gson.toJsonTree(product).getAsJsonObject();
        found.remove("alternatives");
        JsonObject data = new JsonObject();
        data.add("product", found);
        return ok("Product found", data);
    }

    private JsonObject addProduct(Order order, String productId, String quantity, String cuttingTypeId) throws Refused {
        hotline(order);
        Product product = product(String.valueOf(productId));
        if (product == null) {
            throw new Refused("No such product");
        }
        if (!product.interval.contains(quantity)) {
            throw new Refused("Choose one of the product's quantities");
        }
        String cutting = null;
        if (!product.cuttingTypes.isEmpty()) {
            cutting = product.cuttingTypes.stream().filter(c -> c.id.equals(cuttingTypeId)).map(c -> c.name).findFirst()
                    .orElseThrow(() -> new Refused("Choose a cutting type"));
        } else if (cuttingTypeId != null) {
            throw new Refused("This product has no cutting types");
        }
        Item item = new Item();
        item.id = String.valueOf(++nextItemId);
        item.product = product.id;
        item.quantity = quantity;
        item.cuttingType = cutting;
        order.items.add(item);
        return ok("Product added");
    }

    private JsonObject deleteProducts(List<String> itemIds, Maker me) throws Refused {
        if (itemIds.isEmpty()) {
            throw new Refused("No products selected");
        }
        for (String id : itemIds) {
            Order order = orderOfItem(id);
            if (!me.username.equals(order.maker)) {
                throw new Refused("This is not your order");
            }
            hotline(order);
        }
        for (String id : itemIds) {
            Order order = orderOfItem(id);
            order.items.remove(item(order, id));
        }
        return ok("Products deleted");
    }

    // ---- rules shared by the routes ----

    private Order orderOf(String id) throws Refused {
        Order order = order(String.valueOf(id));
        if (order == null) {
            throw new Refused("Order not found");
        }
        return order;
    }

    private Order own(String id, Maker me) throws Refused {
        Order order = orderOf(id);
        if (!me.username.equals(order.maker)) {
            throw new Refused("This is not your order");
        }
        return order;
    }

    private void preparing(Order order, Maker me) throws Refused {
        if (!me.username.equals(order.maker) || !order.status.equals("Preparing")) {
            throw new Refused("This order is not being prepared by you");
        }
    }

    private void hotline(Order order) throws Refused {
        if (!order.from.equals("Hotline") || !order.status.equals("Preparing")) {
            throw new Refused("Products can be changed only on a Hotline order being prepared");
        }
    }

    private Order orderOfItem(String itemId) throws Refused {
        for (Order order : state.orders) {
            for (Item item : order.items) {
                if (item.id.equals(itemId)) {
                    return order;
                }
            }
        }
        throw new Refused("Item not found");
    }

    private Item item(Order order, String itemId) throws Refused {
        return order.items.stream().filter(i -> i.id.equals(itemId)).findFirst().orElseThrow(() -> new Refused("Item not found"));
    }

    double total(Order order) {
        double total = 0;
        for (Item item : order.items) {
            total += product(item.product).price * Double.parseDouble(item.quantity);
        }
        return total;
    }

    private static int page(String page) throws Refused {
        try {
            int number = Integer.parseInt(String.valueOf(page));
            if (number >= 1) {
                return number;
            }
        } catch (NumberFormatException ignored) {
        }
        throw new Refused("Invalid page");
    }

    private static <T> List<T> page(List<T> list, int page) {
        int from = Math.min((page - 1) * PAGE_SIZE, list.size());
        return list.subList(from, Math.min(from + PAGE_SIZE, list.size()));
    }

    // ---- JSON ----

    private JsonObject orderReply(String message, Order o, Maker me) {
        JsonObject order = new JsonObject();
        order.addProperty("id", o.id);
        order.addProperty("address", o.address.streetNo + " " + o.address.area + ", " + o.address.city);
        order.addProperty("NumberOfProducts", String.valueOf(o.items.size()));
        order.addProperty("totalPrice", money(total(o)));
        order.addProperty("comment", o.comment);
        order.addProperty("promoCode", o.promoCode);
        order.addProperty("promoValue", o.promoValue);
        order.addProperty("addedAt", o.createdAt);
        order.addProperty("myOrder", me.username.equals(o.maker) ? 1 : 0);
        order.addProperty("isApproved", o.amountPaid == null ? 0 : 1);
        order.add("user", gson.toJsonTree(o.customer));
        order.add("status", status(o));
        order.addProperty("paymentType", o.paymentType);
        order.addProperty("paymentAmount", o.amountPaid == null ? null : money(o.amountPaid));
        order.addProperty("paymentRemaining", o.amountPaid == null ? null : money(total(o) - o.amountPaid));
        order.add("addressDetails", gson.toJsonTree(o.address));
        order.addProperty("orderFrom", o.from);
        order.addProperty("hasAlternatives", o.hasAlternatives);
        JsonArray items = new JsonArray();
        for (Item i : o.items) {
            Product product = product(i.product);
            JsonObject item = new JsonObject();
            item.addProperty("id", i.id);
            item.addProperty("product_id", product.id);
            item.addProperty("name", product.name);
            item.addProperty("image", product.image);
            item.addProperty("quantity", i.quantity);
            item.addProperty("fulfilled", i.fulfilled);
            item.addProperty("isChanged", i.isChanged);
            JsonArray barcodes = new JsonArray();
            for (String code : product.barcodes) {
                JsonObject barcode = new JsonObject();
                barcode.addProperty("barcode", code);
                barcodes.add(barcode);
            }
            item.add("barcodes", barcodes);
            item.addProperty("comment", i.comment);
            if (product.offer != null) {
                JsonObject offer = new JsonObject();
                offer.addProperty("name", product.offer);
                item.add("offer", offer);
            }
            item.addProperty("cuttingType", i.cuttingType);
            items.add(item);
        }
        order.add("orderItems", items);
        JsonObject data = new JsonObject();
        data.add("order", order);
        return ok(message, data);
    }

    private JsonObject status(Order o) {
        JsonObject status = new JsonObject();
        status.addProperty("type", o.status);
        status.addProperty("name", STATUS_NAMES.get(o.status));
        return status;
    }

    private JsonObject paged(String name, JsonArray rows, int page, int count) {
        JsonObject pagination = new JsonObject();
        pagination.addProperty("current", page);
        pagination.addProperty("totalPages", Math.max(1, (count + PAGE_SIZE - 1) / PAGE_SIZE));
        JsonObject data = new JsonObject();
        data.add(name, rows);
        data.add("pagination", pagination);
        return ok("OK", data);
    }

    private static String money(double amount) {
        return String.format(Locale.US, "%.2f", amount);
    }

    private static JsonObject ok(String message) {
        return ok(message, null);
    }

    private static JsonObject ok(String message, JsonObject data) {
        JsonObject reply = new JsonObject();
        reply.addProperty("code", 200);
        reply.addProperty("message", message);
        reply.add("data", data);
        return reply;
    }

    private static JsonObject error(String message) {
        JsonObject reply = new JsonObject();
        reply.addProperty("code", 101);
        reply.addProperty("message", message);
        reply.addProperty("validation", message);
        return reply;
    }

    private void send(HttpExchange exchange, int status, JsonObject reply) throws IOException {
        byte[] bytes = gson.toJson(reply).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static Map<String, List<String>> parse(String encoded) {
        Map<String, List<String>> params = new HashMap<>();
        if (encoded == null || encoded.isEmpty()) {
            return params;
        }
        for (String pair : encoded.split("&")) {
            String[] kv = pair.split("=", 2);
            params.computeIfAbsent(decode(kv[0]), k -> new ArrayList<>()).add(kv.length > 1 ? decode(kv[1]) : "");
        }
        return params;
    }

    private static String decode(String s) {
        return URLDecoder.decode(s, StandardCharsets.UTF_8);
    }

    private static String first(Map<String, List<String>> params, String key) {
        List<String> values = params.get(key);
        return values == null ? null : values.get(0);
    }

    // ---- state, as the seed file holds it ----

    static class Refused extends Exception {
        Refused(String message) {
            super(message);
        }
    }

    static class Seed {
        List<Maker> makers;
        List<Product> products;
        List<Order> orders;
    }

    static class Maker {
        String username, password, name;
    }

    public static class Product {
        public String id, name, image, offer;
        double price;
        List<String> barcodes, interval, alternatives;
        List<Cut> cuttingTypes = new ArrayList<>();
    }

    static class Cut {
        String id, name;
    }

    public static class Order {
        public String id, maker, status, from, createdAt, comment, promoCode, promoValue, paymentType, hasAlternatives = "0";
        public String checkCode, approvedAt;
        public Double amountPaid;
        public boolean commentSeen;
        Customer customer;
        Address address;
        public List<Item> items;
    }

    static class Customer {
        String firstName, lastName, phone;
    }

    static class Address {
        String apartment = "", building = "", floor = "", landmark = "", streetNo = "", area = "", city = "";
    }

    public static class Item {
        public String id, product, quantity, comment, cuttingType;
        public int fulfilled, isChanged;
        public List<String> alternatives;
    }
}
