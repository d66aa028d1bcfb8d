#!/usr/bin/env python3
# Stand-in for the licence-and-version server (property tallerel.license-ms.url) used in tests and tries;
# not the real service. Every licence request is refused (by default as an unknown client key; --refuse picks
# another refusal of license-data.json). Version answers come from license-data.json, and their download URLs
# point back at this server, which serves the small placeholder files of files/.
import argparse
import json
import os
import threading
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer

HERE = os.path.dirname(os.path.abspath(__file__))
FILES = os.path.join(HERE, "files")
LICENSE_PATHS = {
    "/api/license/v1/activate": ("clientKey", "deviceId"),
    "/api/license/v1/force-activate": ("clientKey", "deviceId"),
    "/api/license/v1/validate": ("clientKey", "deviceId", "deviceSecret"),
}
VERSION_PREFIX = "/api/version/v1/"


class Handler(BaseHTTPRequestHandler):
    def send_json(self, status, body):
        data = json.dumps(body).encode()
        self.send_response(status)
        self.send_header("Content-Type", "application/json")
        self.send_header("Content-Length", str(len(data)))
        self.end_headers()
        self.wfile.write(data)

    def do_POST(self):
        path = self.path.split("?")[0]
        length = int(self.headers.get("Content-Length") or 0)
        try:
            body = json.loads(self.rfile.read(length) or b"{}")
        except ValueError:
            body = None
        if path not in LICENSE_PATHS:
            return self.send_json(404, {"message": "No such endpoint: " + path})
        if not isinstance(body, dict):
            return self.send_json(400, {"message": "Body must be a JSON object"})
        missing = [f for f in LICENSE_PATHS[path] if not body.get(f)]
        if missing:
            return self.send_json(400, {"message": "Missing fields: " + ", ".join(missing)})
        key = body["clientKey"]
        with self.server.lock:
            self.server.attempts[key] = self.server.attempts.get(key, 0) + 1
            attempt = self.server.attempts[key]
        refusal = self.server.refusal
        reply = {"message": "%s (client key %s, warehouse %s, attempt %d)"
                            % (refusal["message"], key, body.get("warehouseName") or "-", attempt)}
        for field in ("edition", "validUntil", "maxWarehouses"):
            if field in refusal:
                reply[field] = refusal[field]
        self.send_json(refusal["status"], reply)

    def do_GET(self):
        path = self.path.split("?")[0]
        if path.startswith(VERSION_PREFIX):
            version = self.server.versions.get(path[len(VERSION_PREFIX):])
            if version is None:
                return self.send_json(404, {"message": "No version for " + path})
            host = self.headers.get("Host") or "127.0.0.1:%d" % self.server.server_port
            return self.send_json(200, {"appVersion": version["appVersion"],
                                        "buildVersion": version["buildVersion"],
                                        "url": "http://%s/files/%s" % (host, version["file"])})
        if path.startswith("/files/"):
            name = os.path.basename(path[len("/files/"):])
            file = os.path.join(FILES, name)
            if name and os.path.isfile(file):
                with open(file, "rb") as f:
                    data = f.read()
                self.send_response(200)
                self.send_header("Content-Type", "application/octet-stream")
                self.send_header("Content-Length", str(len(data)))
                self.end_headers()
                return self.wfile.write(data)
        self.send_json(404, {"message": "Not found: " + path})


def main():
    parser = argparse.ArgumentParser()
    parser.add_argument("--port", type=int, required=True)
    parser.add_argument("--data", default=os.path.join(HERE, "license-data.json"))
    parser.add_argument("--refuse", default="unknown-key",
                        choices=["unknown-key", "expired", "warehouse-limit", "bad-device"])
    args = parser.parse_args()
    with open(args.data) as f:
        data = json.load(f)
    server = ThreadingHTTPServer(("127.0.0.1", args.port), Handler)
    server.refusal = data["refusals"][args.refuse]
    server.versions = data["versions"]
    server.attempts = {}
    server.lock = threading.Lock()
    print("licence stand-in on http://127.0.0.1:%d refusing as %s" % (args.port, args.refuse), flush=True)
    server.serve_forever()


if __name__ == "__main__":
    main()
