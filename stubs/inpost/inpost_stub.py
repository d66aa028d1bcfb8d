#!/usr/bin/env python3
# Stand-in for the InPost ShipX points API (property tallerel.shipx.url) used in tests and tries; not the real
# service. Answers GET /points/{name} from the points of points.json, 404 for a name it does not hold.
import argparse
import json
import os
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer
from urllib.parse import unquote

HERE = os.path.dirname(os.path.abspath(__file__))


class Handler(BaseHTTPRequestHandler):
    def send_json(self, status, body):
        data = json.dumps(body).encode()
        self.send_response(status)
        self.send_header("Content-Type", "application/json")
        self.send_header("Content-Length", str(len(data)))
        self.end_headers()
        self.wfile.write(data)

    def do_GET(self):
        parts = self.path.split("?")[0].strip("/").split("/")
        if len(parts) != 2 or parts[0] != "points":
            return self.send_json(404, {"status": 404, "error": "not_found", "message": "No such endpoint"})
        name = unquote(parts[1]).upper()
        point = self.server.points.get(name)
        if point is None:
            return self.send_json(404, {"status": 404, "error": "resource_not_found",
                                        "message": "Point %s was not found" % name})
        self.send_json(200, point)


def main():
    parser = argparse.ArgumentParser()
    parser.add_argument("--port", type=int, required=True)
    parser.add_argument("--data", default=os.path.join(HERE, "points.json"))
    args = parser.parse_args()
    with open(args.data) as f:
        points = json.load(f)
    server = ThreadingHTTPServer(("127.0.0.1", args.port), Handler)
    server.points = {p["name"].upper(): p for p in points}
    print("InPost points stand-in on http://127.0.0.1:%d with %d points" % (args.port, len(points)), flush=True)
    server.serve_forever()


if __name__ == "__main__":
    main()
