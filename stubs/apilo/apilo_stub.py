#!/usr/bin/env python3
# Stand-in for the Apilo REST API (the calls listed in the project's Apilo contract), used in tests
# and tries; not the real service. State lives in memory, seeded from data.json next to this file;
# order dates are computed at start relative to the current time (Europe/Warsaw days).
import argparse
import base64
import json
import os
import re
import secrets
import threading
from datetime import datetime, time, timedelta, timezone
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer
from urllib.parse import parse_qs, unquote, urlsplit

try:
    from zoneinfo import ZoneInfo
    WARSAW = ZoneInfo("Europe/Warsaw")
except Exception:  # no time zone data: a fixed offset is close enough for a stand-in
    WARSAW = timezone(timedelta(hours=1))

HERE = os.path.dirname(os.path.abspath(__file__))
LOCK = threading.Lock()


def now():
    return datetime.now(WARSAW).replace(microsecond=0)


def iso(value):
    return value.isoformat() if value else None


def parse_time(text):
    return datetime.fromisoformat(text.replace("Z", "+00:00"))


class State:
    def __init__(self, data, public_url):
        self.client = data["client"]
        self.access_ttl = timedelta(seconds=data.get("accessTokenTtlSeconds", 3600))
        self.refresh_ttl = timedelta(seconds=data.get("refreshTokenTtlSeconds", 86400))
        self.payment_types = data["paymentTypes"]
        self.tags = data["tags"]
        self.products = data["products"]
        self.access_tokens = {}   # token -> expiry
        self.refresh_tokens = {}  # token -> expiry
        self.shipments = {}       # id -> shipment
        self.media = {}           # media id -> file name
        self.next_shipment_id = 1001
        by_sku = {p["sku"]: p for p in self.products}
        self.orders = {}
        item_id = 1
        for seed in data["orders"]:
            created, updated = self.seed_times(seed)
            items = []
            for line in seed["items"]:
                product = by_sku[line["sku"]]
                items.append({"id": item_id, "type": "1", "sku": product["sku"], "ean": product.get("ean"),
                              "originalName": product["name"], "unit": "szt.", "quantity": line["quantity"],
                              "media": public_url + "/images/" + product["image"] if product.get("image") else None})
                item_id += 1
            if seed.get("shipping"):
                items.append({"id": item_id, "type": "2", "sku": None, "ean": None, "originalName": seed["shipping"],
                              "unit": None, "quantity": 1, "media": None})
                item_id += 1
            notes = [{"type": n["type"], "comment": n["comment"],
                      "createdAt": iso(max(created, updated - timedelta(minutes=n.get("minutesBefore", 0))))}
                     for n in seed.get("notes", [])]
            self.orders[seed["id"]] = {
                "id": seed["id"], "status": seed["status"], "idExternal": seed.get("idExternal"),
                "isInvoice": seed.get("isInvoice", False), "paymentStatus": seed["paymentStatus"],
                "paymentType": seed["paymentType"], "originalCurrency": "PLN",
                "originalAmountTotalWithTax": seed["amount"], "platformId": seed["platformId"],
                "createdAt": iso(created), "updatedAt": iso(updated), "carrierId": seed.get("carrierId"),
                "carrierAccount": seed.get("carrierAccount"), "orderItems": items,
                "addressCustomer": seed["customer"], "addressDelivery": seed["delivery"],
                "orderNotes": notes, "orderTags": [], "shipments": []}

    @staticmethod
    def seed_times(seed):
        """'day' 0 = today, -1 = yesterday, at local 'time'; today's orders are kept in the past."""
        current = now()
        day = current.date() + timedelta(days=seed["day"])
        midnight = datetime.combine(day, time(0), WARSAW)
        created = datetime.combine(day, time.fromisoformat(seed["time"]), WARSAW)
        if created > current - timedelta(minutes=10):
            created = max(midnight, current - timedelta(minutes=10))
        updated = min(created + timedelta(minutes=30), current - timedelta(seconds=1))
        return created, max(created, updated)

    def issue_tokens(self):
        current = now()
        access, refresh = secrets.token_urlsafe(24), secrets.token_urlsafe(24)
        self.access_tokens[access] = current + self.access_ttl
        self.refresh_tokens[refresh] = current + self.refresh_ttl
        return {"accessToken": access, "accessTokenExpireAt": iso(current + self.access_ttl),
                "refreshToken": refresh, "refreshTokenExpireAt": iso(current + self.refresh_ttl)}


class HttpError(Exception):
    def __init__(self, status, message):
        super().__init__(message)
        self.status = status


def order_view(order):
    """List and detail share one shape (the client ignores what it does not read); shipments are internal."""
    return {k: v for k, v in order.items() if k != "shipments"}


def shipment_view(shipment):
    return {"id": shipment["id"], "idExternal": shipment["idExternal"], "tracking": shipment["tracking"],
            "carrierProviderId": shipment["carrierAccountId"], "postDate": shipment["postDate"],
            "media": shipment["media"], "status": "created"}


class Handler(BaseHTTPRequestHandler):
    state = None
    routes = []

    def log_message(self, fmt, *args):
        print("%s %s" % (datetime.now().strftime("%H:%M:%S.%f")[:-3], fmt % args), flush=True)

    def do_GET(self):
        self.dispatch("GET")

    def do_POST(self):
        self.dispatch("POST")

    def do_PUT(self):
        self.dispatch("PUT")

    def dispatch(self, method):
        url = urlsplit(self.path)
        self.query = parse_qs(url.query)
        try:
            for route_method, pattern, func, auth in self.routes:
                match = re.fullmatch(pattern, url.path)
                if route_method == method and match:
                    with LOCK:
                        if auth:
                            self.check_bearer()
                        status, body = func(self, *[unquote(g) for g in match.groups()])
                    return self.reply(status, body)
            raise HttpError(404, "no such endpoint: %s %s" % (method, url.path))
        except HttpError as e:
            self.reply(e.status, {"message": str(e)})

    def reply(self, status, body):
        if isinstance(body, tuple):
            content_type, payload = body
        else:
            content_type, payload = "application/json", json.dumps(body, ensure_ascii=False).encode()
        self.send_response(status)
        self.send_header("Content-Type", content_type)
        self.send_header("Content-Length", str(len(payload)))
        self.end_headers()
        self.wfile.write(payload)

    def json_body(self):
        length = int(self.headers.get("Content-Length") or 0)
        try:
            return json.loads(self.rfile.read(length) or b"null")
        except ValueError:
            raise HttpError(400, "body is not JSON")

    def check_bearer(self):
        header = self.headers.get("Authorization", "")
        token = header[len("Bearer "):] if header.startswith("Bearer ") else None
        expiry = self.state.access_tokens.get(token)
        if expiry is None or expiry < now():
            raise HttpError(401, "invalid or expired access token")

    def param(self, name, convert=str):
        values = self.query.get(name)
        if not values:
            return None
        try:
            return convert(values[0])
        except ValueError:
            raise HttpError(400, "bad value of %s" % name)

    def order(self, order_id):
        order = self.state.orders.get(order_id)
        if order is None:
            raise HttpError(404, "order %s not found" % order_id)
        return order

    # 1
    def token(self):
        header = self.headers.get("Authorization", "")
        try:
            client_id, _, secret = base64.b64decode(header[len("Basic "):]).decode().partition(":")
        except ValueError:
            client_id = secret = None
        client = self.state.client
        if not header.startswith("Basic ") or client_id != client["clientId"] or secret != client["clientSecret"]:
            raise HttpError(401, "invalid client credentials")
        body = self.json_body() or {}
        grant, token = body.get("grantType"), body.get("token")
        if grant == "authorization_code":
            if token != client["authorizationCode"]:
                raise HttpError(401, "invalid authorization code")
        elif grant == "refresh_token":
            expiry = self.state.refresh_tokens.pop(token, None)
            if expiry is None or expiry < now():
                raise HttpError(401, "invalid or expired refresh token")
        else:
            raise HttpError(400, "unknown grantType")
        return 201, self.state.issue_tokens()

    # 2
    def index(self):
        return 200, {"message": "Apilo stand-in", "time": iso(now())}

    def whoami(self):
        return 200, {"clientId": self.state.client["clientId"]}

    # 3
    def orders(self):
        statuses = [int(s) for s in self.query.get("orderStatusIds", [])]
        status = self.param("orderStatus", int)
        if status is not None:
            statuses.append(status)
        payment_status = self.param("paymentStatus")
        bounds = {name: self.param(name, parse_time) for name in
                  ("createdAfter", "createdBefore", "updatedAfter", "updatedBefore")}
        found = []
        for order in self.state.orders.values():
            created, updated = parse_time(order["createdAt"]), parse_time(order["updatedAt"])
            if statuses and order["status"] not in statuses:
                continue
            if payment_status is not None and order["paymentStatus"] != payment_status:
                continue
            if (bounds["createdAfter"] and created < bounds["createdAfter"]
                    or bounds["createdBefore"] and created >= bounds["createdBefore"]
                    or bounds["updatedAfter"] and updated < bounds["updatedAfter"]
                    or bounds["updatedBefore"] and updated >= bounds["updatedBefore"]):
                continue
            found.append(order)
        sort = self.param("sort") or "createdAtAsc"
        match = re.fullmatch(r"(createdAt|updatedAt|id)(Asc|Desc)", sort)
        if not match:
            raise HttpError(400, "unknown sort %s" % sort)
        key = match.group(1)
        found.sort(key=lambda o: parse_time(o[key]) if key != "id" else o["id"], reverse=match.group(2) == "Desc")
        offset, limit = self.param("offset", int) or 0, self.param("limit", int) or 512
        page = found[offset:offset + limit]
        return 200, {"orders": [order_view(o) for o in page], "totalCount": len(found),
                     "currentOffset": offset, "pageResultCount": len(page)}

    # 4
    def payment_map(self):
        return 200, self.state.payment_types

    # 5
    def order_detail(self, order_id):
        return 200, order_view(self.order(order_id))

    # 6
    def order_status(self, order_id):
        order = self.order(order_id)
        status = (self.json_body() or {}).get("status")
        if not isinstance(status, int):
            raise HttpError(400, "status must be a number")
        order["status"] = status
        order["updatedAt"] = iso(now())
        return 200, {"updates": 1}

    # 7
    def order_note(self, order_id):
        order = self.order(order_id)
        body = self.json_body() or {}
        if body.get("type") not in (1, 2) or not isinstance(body.get("comment"), str):
            raise HttpError(400, "note needs type 1 or 2 and a comment")
        note = {"type": body["type"], "comment": body["comment"], "createdAt": iso(now())}
        order["orderNotes"].append(note)
        return 201, note

    # 8
    def tag_list(self):
        return 200, self.state.tags

    # 9
    def order_tag(self, order_id):
        order = self.order(order_id)
        tag = (self.json_body() or {}).get("tag")
        if tag not in [t["id"] for t in self.state.tags]:
            raise HttpError(422, "unknown tag %s" % tag)
        if tag not in order["orderTags"]:
            order["orderTags"].append(tag)
        return 201, {"tag": tag}

    # 10
    def new_shipment(self):
        body = self.json_body() or {}
        order = self.order(str(body.get("orderId")))
        if body.get("carrierAccountId") is None:
            raise HttpError(422, "carrierAccountId is required")
        if not body.get("parcels"):
            raise HttpError(422, "at least one parcel is required")
        shipment_id = self.state.next_shipment_id
        self.state.next_shipment_id += 1
        shipment = {"id": shipment_id, "orderId": order["id"], "idExternal": "STUB%06d" % shipment_id,
                    "tracking": "%024d" % (shipment_id * 7919), "carrierAccountId": body["carrierAccountId"],
                    "method": body.get("method"), "options": body.get("options", []), "parcels": body["parcels"],
                    "addressReceiver": body.get("addressReceiver"), "postDate": iso(now()), "media": None, "polls": 0}
        self.state.shipments[shipment_id] = shipment
        order["shipments"].append(shipment_id)
        return 201, {"shipments": [{"shipmentId": shipment_id}]}

    # 11
    def order_shipments(self, order_id):
        order = self.order(order_id)
        found = [shipment_view(self.state.shipments[s]) for s in order["shipments"]]
        return 200, {"list": found, "totalCount": len(found)}

    # 12
    def shipment_detail(self, shipment_id):
        shipment = self.state.shipments.get(int(shipment_id)) if shipment_id.isdigit() else None
        if shipment is None:
            raise HttpError(404, "shipment %s not found" % shipment_id)
        view = shipment_view(shipment)
        shipment["polls"] += 1
        if shipment["media"] is None:
            # the label is "generated" once it has been asked for: the first poll still sees null
            media_id = secrets.token_hex(8)
            shipment["media"] = media_id
            self.state.media[media_id] = "label.pdf"
        return 200, view

    # 13
    def media(self, media_id):
        name = self.state.media.get(media_id)
        if name is None:
            raise HttpError(404, "media %s not found" % media_id)
        with open(os.path.join(HERE, name), "rb") as f:
            return 200, ("application/pdf", f.read())

    # 14
    def products(self):
        sku = self.param("sku")
        found = [p for p in self.state.products if sku is None or p["sku"] == sku]
        offset, limit = self.param("offset", int) or 0, self.param("limit", int) or 100
        return 200, {"products": [{"sku": p["sku"], "name": p["name"], "ean": p.get("ean"), "weight": p.get("weight")}
                                  for p in found[offset:offset + limit]], "totalCount": len(found)}

    def image(self, name):
        path = os.path.join(HERE, "images", os.path.basename(name))
        if not os.path.isfile(path):
            raise HttpError(404, "no image %s" % name)
        with open(path, "rb") as f:
            data = f.read()
        return 200, ("image/png" if name.endswith(".png") else "image/jpeg", data)


ORDER = r"/rest/api/orders/([^/]+)"
Handler.routes = [
    ("POST", r"/rest/auth/token/?", Handler.token, False),
    ("GET", r"/rest/api/?", Handler.index, True),
    ("GET", r"/rest/api/whoami/?", Handler.whoami, True),
    ("GET", r"/rest/api/orders/?", Handler.orders, True),
    ("GET", r"/rest/api/orders/payment/map/?", Handler.payment_map, True),
    ("GET", r"/rest/api/orders/tag/?", Handler.tag_list, True),
    ("GET", ORDER + "/?", Handler.order_detail, True),
    ("PUT", ORDER + "/status/?", Handler.order_status, True),
    ("POST", ORDER + "/note/?", Handler.order_note, True),
    ("POST", ORDER + "/tag/?", Handler.order_tag, True),
    ("GET", ORDER + "/shipment/?", Handler.order_shipments, True),
    ("POST", r"/rest/api/shipping/shipment/?", Handler.new_shipment, True),
    ("GET", r"/rest/api/shipping/shipment/([^/]+)/?", Handler.shipment_detail, True),
    ("GET", r"/rest/api/media/([^/]+)/?", Handler.media, True),
    ("GET", r"/rest/api/warehouse/product/?", Handler.products, True),
    ("GET", r"/images/([^/]+)", Handler.image, False),
]


def main():
    parser = argparse.ArgumentParser(description="Apilo stand-in (not the real service)")
    parser.add_argument("--port", type=int, default=8091)
    parser.add_argument("--public-url", help="base URL put into image links (default http://127.0.0.1:PORT)")
    parser.add_argument("--data", default=os.path.join(HERE, "data.json"))
    args = parser.parse_args()
    with open(args.data, encoding="utf-8") as f:
        data = json.load(f)
    Handler.state = State(data, (args.public_url or "http://127.0.0.1:%d" % args.port).rstrip("/"))
    server = ThreadingHTTPServer(("127.0.0.1", args.port), Handler)
    print("Apilo stand-in on http://127.0.0.1:%d" % args.port, flush=True)
    server.serve_forever()


if __name__ == "__main__":
    main()
