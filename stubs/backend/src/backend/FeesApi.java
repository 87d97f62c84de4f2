// Stand-in for the app's server: fees (PayFeesServiceInterface): a student's fee structure with each
// term's amounts paid and due, and the payment transactions. Structures and payments come from
// seed "fees" (due dates and payment dates in days from the server's start).
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import backend.BackendServer.Req;
import backend.Store.Urd;

import static backend.BackendServer.check;
import static backend.BackendServer.obj;

/** The app pays nothing through this server (its checkout screen sends no request). */
final class FeesApi {
    static final class Term {
        int id;
        String name, category;
        long due;
        /** Fee types: id, name, amount. */
        List<Object[]> types = new ArrayList<>();

        double total() {
            double sum = 0;
            for (Object[] t : types) {
                sum += (Double) t[2];
            }
            return sum;
        }
    }

    static final class Structure {
        int id, orgId, yearId;
        String name;
        List<Term> terms = new ArrayList<>();
    }

    /** One payment of a student: amounts per term id. */
    static final class Payment {
        int urd, structureId;
        String id, mode;
        long on;
        Map<Integer, Double> terms = new HashMap<>();
    }

    private static final long DAY = 86400000L;

    private final Store store;
    private final List<Structure> structures = new ArrayList<>();
    private final List<Payment> payments = new ArrayList<>();
    /** The id of each (term, student) pair, as the app's *UserRoleDetailMappingId fields carry it. */
    private final Map<String, Integer> mappings = new HashMap<>();

    FeesApi(BackendServer server) {
        store = server.store;
        long now = System.currentTimeMillis();
        for (JsonElement e : store.seed.getAsJsonArray("fees")) {
            JsonObject o = e.getAsJsonObject();
            Structure s = new Structure();
            s.id = o.get("id").getAsInt();
            s.orgId = o.get("orgId").getAsInt();
            s.yearId = o.get("yearId").getAsInt();
            s.name = o.get("name").getAsString();
            for (JsonElement te : o.getAsJsonArray("terms")) {
                JsonObject t = te.getAsJsonObject();
                Term term = new Term();
                term.id = t.get("id").getAsInt();
                term.name = t.get("name").getAsString();
                term.category = t.get("category").getAsString();
                term.due = now + t.get("dueInDays").getAsLong() * DAY;
                for (JsonElement ty : t.getAsJsonArray("types")) {
                    JsonArray a = ty.getAsJsonArray();
                    term.types.add(new Object[]{a.get(0).getAsInt(), a.get(1).getAsString(), a.get(2).getAsDouble()});
                }
                s.terms.add(term);
            }
            structures.add(s);
            for (JsonElement pe : o.getAsJsonArray("payments")) {
                JsonObject p = pe.getAsJsonObject();
                Payment pay = new Payment();
                pay.urd = p.get("urd").getAsInt();
                pay.structureId = s.id;
                pay.id = p.get("id").getAsString();
                pay.mode = p.get("mode").getAsString();
                pay.on = now + p.get("inDays").getAsLong() * DAY;
                for (JsonElement pt : p.getAsJsonArray("terms")) {
                    pay.terms.put(pt.getAsJsonArray().get(0).getAsInt(), pt.getAsJsonArray().get(1).getAsDouble());
                }
                payments.add(pay);
            }
        }
        server.route("POST", "app/getFeesStructureCollectionDetailForApp", this::structure);
        server.route("POST", "app/viewfeesTransactionDetail", this::transactions);
    }

    /** The student in userRoleDetailId: the caller, the caller's child, or (for a teacher) any of its organisation. */
    private Urd student(Req r) {
        Urd u = store.need(r.i("userRoleDetailId"));
        Urd me = r.me();
        check(u.id == me.id || me.children.contains(u.id) || ("TEACHER_ROLE".equals(me.role) && u.orgId == me.orgId), "ERR403");
        return u;
    }

    private int mapping(Term t, Urd u) {
        return mappings.computeIfAbsent(t.id + ":" + u.id, k -> store.nextId());
    }

    /** What a student paid toward a term. */
    private double paid(Structure s, Term t, Urd u) {
        double sum = 0;
        for (Payment p : payments) {
            if (p.urd == u.id && p.structureId == s.id && p.terms.containsKey(t.id)) {
                sum += p.terms.get(t.id);
            }
        }
        return sum;
    }

    private static String status(double paid, double total) {
        return paid >= total ? "PAID" : paid > 0 ? "PARTIAL" : "PENDING";
    }

    /**
     * The fee structure of the student's organisation and year: every term with its fee types,
     * total, paid and due amounts, payment state and payments. Fees are a student's; another
     * account gets the structure with no terms.
     */
    private Object structure(Req r) {
        Urd u = student(r);
        int year = r.i("academicYearId") != 0 ? r.i("academicYearId") : store.org(u.orgId).yearId;
        Structure s = null;
        for (Structure c : structures) {
            if (c.orgId == u.orgId && c.yearId == year) {
                s = c;
            }
        }
        check(s != null, "ERR404");
        List<Map<String, Object>> terms = new ArrayList<>();
        double paidAll = 0, totalAll = 0;
        for (Term t : "STUDENT_ROLE".equals(u.role) ? s.terms : new ArrayList<Term>()) {
            double total = t.total(), paid = paid(s, t, u);
            paidAll += paid;
            totalAll += total;
            List<Map<String, Object>> types = new ArrayList<>(), history = new ArrayList<>();
            for (Object[] ty : t.types) {
                types.add(obj("feesTypeId", ty[0], "feesTypeDisplayName", ty[1], "feesAmount", ty[2]));
            }
            Long last = null;
            for (Payment p : payments) {
                if (p.urd == u.id && p.structureId == s.id && p.terms.containsKey(t.id)) {
                    history.add(obj("paidAmount", p.terms.get(t.id), "paidDate", p.on, "transactionDate", p.on));
                    last = last == null ? p.on : Math.max(last, p.on);
                }
            }
            terms.add(obj("feesStructureDetailId", t.id, "termDisplayName", t.name, "termTotalAmount", total,
                    "termPaidAmount", paid, "termDueAmount", Math.max(0, total - paid), "termDueDate", t.due,
                    "lastPaidDate", last, "termCategory", t.category, "feesPaymentStatus", status(paid, total),
                    "feesStructureDetailUserRoleDetailMappingId", mapping(t, u), "feesCollectionTypes", types,
                    "feesCollection", history));
        }
        return obj("feesStructureId", s.id, "feesStructureDisplayName", s.name,
                "feesStructurePaymentStatus", terms.isEmpty() ? null : status(paidAll, totalAll), "feesCollectionData", terms);
    }

    /** The student's payments toward a structure, newest first, each split by term. */
    private Object transactions(Req r) {
        Urd u = student(r);
        int structureId = r.i("feesStructureId");
        Structure s = null;
        for (Structure c : structures) {
            if (c.id == structureId && c.orgId == u.orgId) {
                s = c;
            }
        }
        check(s != null, "ERR404");
        List<Payment> mine = new ArrayList<>();
        for (Payment p : payments) {
            if (p.urd == u.id && p.structureId == s.id) {
                mine.add(p);
            }
        }
        mine.sort((a, b) -> Long.compare(b.on, a.on));
        List<Map<String, Object>> list = new ArrayList<>();
        for (Payment p : mine) {
            double amount = 0;
            List<Map<String, Object>> terms = new ArrayList<>();
            for (Term t : s.terms) {
                Double part = p.terms.get(t.id);
                if (part != null) {
                    amount += part;
                    terms.add(obj("feesStructureDetailId", t.id, "termDisplayName", t.name, "paidAmount", part,
                            "termDueDate", t.due, "paidDate", p.on, "feesPaymentStatus", status(paid(s, t, u), t.total()),
                            "feesPaymentHistoryUserRoleDetailMappingId", mapping(t, u)));
                }
            }
            list.add(obj("transactionId", p.id, "paymentMode", p.mode, "paidAmount", amount, "paidDate", p.on, "termDetail", terms));
        }
        return obj("transactionData", list);
    }
}
